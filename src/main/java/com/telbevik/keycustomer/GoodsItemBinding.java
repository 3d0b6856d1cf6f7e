/*
 * A hand-written view holder for the order-detail goods row. The constructor looks up each child
 * view once by id and keeps it in a public field, so binding code reads fields instead of calling
 * findViewById on every bind. Build it with inflate or from an existing row view; getRoot returns
 * the view that was searched.
 */
package com.telbevik.keycustomer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 订单详情商品行（商品与赠品共用）的视图
 */
public class GoodsItemBinding {
    private final View root;
    public final ImageView ivSiPic;
    public final ImageView ivPackage;
    public final ImageView ivDiff;
    public final TextView tvSiName;
    public final TextView tvOrderNumLabel;
    public final TextView tvOrderNum;
    public final TextView tvReceiveNumLabel;
    public final TextView tvReceiveNum;
    public final TextView tvDiff;

    /**
     * Any id missing from the given view leaves its field null.
     */
    public GoodsItemBinding(View root) {
        this.root = root;
        ivSiPic = root.findViewById(R.id.ivSiPic);
        ivPackage = root.findViewById(R.id.ivPackage);
        ivDiff = root.findViewById(R.id.ivDiff);
        tvSiName = root.findViewById(R.id.tvSiName);
        tvOrderNumLabel = root.findViewById(R.id.tvOrderNumLabel);
        tvOrderNum = root.findViewById(R.id.tvOrderNum);
        tvReceiveNumLabel = root.findViewById(R.id.tvReceiveNumLabel);
        tvReceiveNum = root.findViewById(R.id.tvReceiveNum);
        tvDiff = root.findViewById(R.id.tvDiff);
    }

    public static GoodsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns the parent rather than the new row. The
        // lookups then search the whole parent, and getRoot returns the parent.
        return new GoodsItemBinding(inflater.inflate(R.layout.item_order_detail_goods, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
