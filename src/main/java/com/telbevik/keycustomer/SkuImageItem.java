/*
 * Adapter item showing one detail image. It keeps the Context and URL given at construction and
 * hands both to ImageLoadUtils.loadImage on each bind, with null as the last argument.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 图文详情中的一张图片
 */
public class SkuImageItem extends AdapterItem<SkuImageItem.ImageViewHolder> {
    public final Context context;
    public final String url;

    public SkuImageItem(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_goods_detail_image;
    }

    @Override
    public ImageViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ImageViewHolder(view);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ImageViewHolder holder, int position, List<Object> payloads) {
        // Runs on every bind, so a recycled holder is always pointed at this item's URL.
        ImageLoadUtils.loadImage(context, holder.imageView, url, null);
    }

    /**
     * Holds the single image view found in the item layout.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.goods_detail_image);
        }
    }
}
