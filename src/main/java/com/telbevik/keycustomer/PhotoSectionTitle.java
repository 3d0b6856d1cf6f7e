/*
 * Section header item for the store photo list that puts its title into tvPhotoSectionTitle when
 * bound.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * 门店照片页的分组标题（门脸照 / 店内照）
 */
public final class PhotoSectionTitle extends AdapterItem<ItemViewHolder> {
    public final String title;

    public PhotoSectionTitle(String title) {
        this.title = title;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.key_customer_item_photo_title;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ItemViewHolder holder, int position, List<Object> payloads) {
        ((TextView) holder._$_findCachedViewById(R.id.tvPhotoSectionTitle)).setText(title);
    }
}
