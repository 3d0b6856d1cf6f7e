/*
 * Looks up the order detail screen's views once from an inflated root and exposes them as final
 * fields: parent title, sub-order container, price area, bottom buttons and the error views. The
 * fields are filled in the constructor, and inflate is the usual way to create one.
 */
package com.telbevik.keycustomer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.ui.order.detail.OrderDetailButtons;
import com.telbevik.uikit.defaultview.ShowErrorView;

/**
 * 订单详情页（父订单 + 子订单列表 + 底部价格与按钮）的视图
 */
public class OrderDetailV2Binding {
    /**
     * Whatever inflate returned; when attachToParent is true, LayoutInflater returns the parent,
     * so getRoot then gives the parent instead of the detail layout.
     */
    private final View root;
    public final RelativeLayout rlContent;
    public final View btnBack;
    public final TextView tvFatherTitle;
    public final LinearLayout llContainer;
    public final RelativeLayout llOrderPrice;
    public final TextView tvOrderAmount;
    public final TextView tvOrderfreight;
    public final View buttonLine;
    public final OrderDetailButtons bottomButtons;
    public final FrameLayout llNetworkError;
    public final ShowErrorView showErrorView;

    public OrderDetailV2Binding(View root) {
        this.root = root;
        // Each lookup returns null if the layout lacks that id, and the fields are final, so views
        // replaced later are not reflected here.
        rlContent = root.findViewById(R.id.rlContent);
        btnBack = root.findViewById(R.id.btnBack);
        tvFatherTitle = root.findViewById(R.id.tvFatherTitle);
        llContainer = root.findViewById(R.id.llContainer);
        llOrderPrice = root.findViewById(R.id.llOrderPrice);
        tvOrderAmount = root.findViewById(R.id.tvOrderAmount);
        tvOrderfreight = root.findViewById(R.id.tvOrderfreight);
        buttonLine = root.findViewById(R.id.buttonLine);
        bottomButtons = root.findViewById(R.id.bottomButtons);
        llNetworkError = root.findViewById(R.id.llNetworkError);
        showErrorView = root.findViewById(R.id.showErrorView);
    }

    /**
     * Inflates fragment_order_detail_v2 and binds it; pass false when a fragment or another caller
     * will attach the root itself.
     */
    public static OrderDetailV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new OrderDetailV2Binding(inflater.inflate(R.layout.fragment_order_detail_v2, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
