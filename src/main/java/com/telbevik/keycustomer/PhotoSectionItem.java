/*
 * Photo grid item that rebuilds its thumbnails on every bind. Each URL becomes an 80 dp square
 * ImageView loaded by Glide with a placeholder. Tapping a thumbnail calls onOpen with the editable
 * flag and that URL. The add view shows only when editable, and tapping it calls onAdd with the
 * flag. Both callbacks are raw Kotlin function types, so the boolean is passed boxed.
 */
package com.telbevik.keycustomer;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 一组门店照片：每张照片一格（点开预览），可编辑时最后一格是“添加”
 */
public final class PhotoSectionItem extends AdapterItem<ItemViewHolder> {
    public final boolean editable;
    public final boolean isDoor;
    public final List<String> photos;
    public final Function2 onOpen;
    public final Function1 onAdd;

    public PhotoSectionItem(boolean editable, boolean isDoor, List<String> photos, Function2 onOpen, Function1 onAdd) {
        this.editable = editable;
        this.isDoor = isDoor;
        this.photos = photos;
        this.onOpen = onOpen;
        this.onAdd = onAdd;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.key_customer_item_photo_section;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ItemViewHolder holder, int position, List<Object> payloads) {
        LinearLayout container = (LinearLayout) holder._$_findCachedViewById(R.id.llPhotos);
        // Holders are recycled, so thumbnails from an earlier bind are removed first; without this
        // they would pile up.
        container.removeAllViews();
        // 80 dp in pixels for this display; at density 3 that is 240 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, container.getResources().getDisplayMetrics());
        for (final String url : photos) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(container.getContext()).load(url).placeholder(R.drawable.qualification_default).into(image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // url is a fresh final variable on each pass, so every thumbnail opens its own
                    // photo.
                    onOpen.invoke(editable, url);
                }
            });
            container.addView(image, new LinearLayout.LayoutParams(size, size));
        }
        View add = holder._$_findCachedViewById(R.id.tvAddPhoto);
        add.setVisibility(editable ? View.VISIBLE : View.GONE);
        // The listener is set even when the view is hidden; a GONE view gets no taps.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdd.invoke(editable);
            }
        });
    }
}
