/*
 * List row that inflates its layout into itself on construction and shows only the item's name
 * when bound.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

/**
 * 常购清单里只有名称的商品行
 */
public class WordItemView extends BaseItemModel<DisableWordItemView.WordItem> {

    public TextView nameView;

    public WordItemView(Context context) {
        super(context);
        // Attaching to this view (true) makes it the parent, so findViewById below can find the
        // name text.
        LayoutInflater.from(context).inflate(R.layout.item_purchase_word, this, true);
        nameView = findViewById(R.id.tv_purchase_word_name);
    }

    @Override
    public void bindData(DisableWordItemView.WordItem data) {
        nameView.setText(data.getName());
    }
}
