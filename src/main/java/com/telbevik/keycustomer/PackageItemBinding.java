/*
 * Wraps one package row and looks up its five text views once by id, so callers set text through
 * fields. Any id absent from the layout leaves its field null.
 */
package com.telbevik.keycustomer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 订单详情商品下的包装行的视图
 */
public class PackageItemBinding {
    private final View root;
    public final TextView tvSiName;
    public final TextView tvOrderNumLabel;
    public final TextView tvOrderNum;
    public final TextView tvReceiveNumLabel;
    public final TextView tvReceiveNum;

    public PackageItemBinding(View root) {
        this.root = root;
        tvSiName = root.findViewById(R.id.tvSiName);
        tvOrderNumLabel = root.findViewById(R.id.tvOrderNumLabel);
        tvOrderNum = root.findViewById(R.id.tvOrderNum);
        tvReceiveNumLabel = root.findViewById(R.id.tvReceiveNumLabel);
        tvReceiveNum = root.findViewById(R.id.tvReceiveNum);
    }

    /**
     * With attachToParent true the row is added to parent at once; with false, parent only
     * supplies layout params and the caller adds the row.
     */
    public static PackageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PackageItemBinding(inflater.inflate(R.layout.item_order_detail_package, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
