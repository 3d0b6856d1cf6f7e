/*
 * Wraps the order detail footer layout and exposes its text and image views; inflate builds the
 * view and binds it in one step.
 */
package com.telbevik.keycustomer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 订单详情商品列表底部（展开/收起）的视图
 */
public class FooterItemBinding {
    private final View root;
    public final TextView content;
    public final ImageView image;

    public FooterItemBinding(View root) {
        this.root = root;
        content = root.findViewById(R.id.content);
        image = root.findViewById(R.id.image);
    }

    /**
     * attachToParent is handed straight to LayoutInflater.inflate, whose result becomes root.
     */
    public static FooterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FooterItemBinding(inflater.inflate(R.layout.item_order_detail_footer, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
