/*
 * Group header row for the city list: it holds one letter, inflates its own header layout, and on
 * bind writes the letter into that layout's text view. Creating and binding both go through the
 * shared ItemAdapter with a plain ItemViewHolder.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * 城市列表中按拼音首字母分组的标题
 */
public final class LetterHeaderItem extends AdapterItem<ItemViewHolder> {
    /**
     * Set once in the constructor and written unchanged into the header on every bind.
     */
    public final String letter;

    public LetterHeaderItem(String letter) {
        this.letter = letter;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.key_customer_item_letter_header;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ItemViewHolder holder, int position, List<Object> payloads) {
        ((TextView) holder._$_findCachedViewById(R.id.tvLetterHeader)).setText(letter);
    }
}
