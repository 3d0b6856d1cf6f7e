/*
 * Single-text list row: the constructor fixes the message, and every bind writes it into the
 * footer TextView.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 列表底部的提示行（"正在加载"、"已经到底啦"）
 */
public class FooterItem extends AdapterItem<FooterItem.FooterViewHolder> {
    public final String text;

    public FooterItem(String text) {
        this.text = text;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_list_footer;
    }

    @Override
    public FooterViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new FooterViewHolder(view);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, FooterViewHolder holder, int position, List<Object> payloads) {
        // Binding ignores position and payloads, so one instance shows the same text at any index.
        holder.textView.setText(text);
    }

    /**
     * Caches the text view so binding avoids a lookup on each bind.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_list_footer);
        }
    }
}
