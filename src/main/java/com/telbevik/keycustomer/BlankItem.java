/*
 * Renders a spacer row: the holder is a plain ItemViewHolder, and all sizing happens at bind time
 * from the BlankSpec.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 列表里一段空白（如底部弹窗列表末尾留白）
 */
public class BlankItem extends AdapterItem<ItemViewHolder> {
    public final BlankSpec spec;

    public BlankItem(BlankSpec spec) {
        this.spec = spec;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_blank;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ItemViewHolder holder, int position, List<Object> payloads) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // The height is converted from dp on every bind and set on the view's own params; for
        // example, 12dp becomes 36px on a 3x screen.
        params.height = DensityUtils2.dip2px(holder.itemView.getContext(), spec.height);
        holder.itemView.setLayoutParams(params);
        holder.itemView.setBackgroundColor(spec.color);
    }
}
