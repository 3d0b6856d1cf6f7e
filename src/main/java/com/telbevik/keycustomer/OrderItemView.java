/*
 * An item view that inflates a fixed layout into itself and keeps references to its child views in
 * public fields, so they can be filled in later. The constructor calls initView once, right after
 * the superclass constructor.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.view.OrderItemHorizontalScrollView;

public class OrderItemView<D> extends BaseItemView<D> {
    public LinearLayout actionLayout;
    public LinearLayout container;
    public View divider;
    public LinearLayout footerLayout;
    public OrderItemHorizontalScrollView itemScrollView;
    public TextView nameView;
    public TextView priceView;
    public TextView quantityView;
    public TextView remarkView;
    public TextView specView;
    public TextView statusView;
    public TextView subtotalView;
    public TextView totalView;

    /**
     * This is the only constructor, so the view is built in code; inflation from layout XML would
     * need a constructor that takes (Context, AttributeSet).
     */
    public OrderItemView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Calling this again appends another copy of the layout, and findViewById then still returns
     * the first match in the tree.
     */
    public final void initView(Context context) {
        // With attachToRoot true, inflate adds the layout as children of this view and returns
        // this view, so each lookup below searches its own subtree.
        View inflate = LayoutInflater.from(context).inflate(2131558615, this, true);
        // findViewById returns null when an id is missing from the layout, and each cast throws
        // ClassCastException if an id resolves to a different view type.
        this.container = (LinearLayout) inflate.findViewById(2131362915);
        this.nameView = (TextView) inflate.findViewById(2131364215);
        this.priceView = (TextView) inflate.findViewById(2131364277);
        this.quantityView = (TextView) inflate.findViewById(2131364214);
        this.specView = (TextView) inflate.findViewById(2131364175);
        this.statusView = (TextView) inflate.findViewById(2131364395);
        this.totalView = (TextView) inflate.findViewById(2131364133);
        this.actionLayout = (LinearLayout) inflate.findViewById(2131362492);
        this.itemScrollView = (OrderItemHorizontalScrollView) inflate.findViewById(2131363129);
        this.footerLayout = (LinearLayout) inflate.findViewById(2131362012);
        this.divider = inflate.findViewById(2131364459);
        this.remarkView = (TextView) inflate.findViewById(2131363982);
        TextView textView = (TextView) inflate.findViewById(2131364155);
        TextView textView2 = (TextView) inflate.findViewById(2131364169);
        TextView textView3 = (TextView) inflate.findViewById(2131364066);
        this.subtotalView = (TextView) inflate.findViewById(2131363725);
    }
}
