/*
 * Adapter item for one CMS banner image, holding the image url, link payload, spm, position and
 * the image's intrinsic width and height. On bind it stretches the ImageView to the full screen
 * width, keeps the image's aspect ratio when the size is known, loads the image and installs a
 * click handler that passes the payload to the router service.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;

import java.util.List;

/**
 * 运营位广告图：按宽高比铺满宽度，点击打开 payload 链接
 */
public class CmsBannerItem extends AdapterItem<CmsBannerItem.BannerViewHolder> {
    public final String img;
    public final String payload;
    public final String spm;
    public final int position;
    public final int width;
    public final int height;

    public CmsBannerItem(String img, String payload, String spm, int position, int width, int height) {
        this.img = img;
        this.payload = payload;
        this.spm = spm;
        this.position = position;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_goods_detail_cms_banner;
    }

    @Override
    public BannerViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new BannerViewHolder(view);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, BannerViewHolder holder, int index, List<Object> payloads) {
        int screenWidth = holder.itemView.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();
        lp.width = screenWidth;
        // The height keeps the width-to-height ratio. For example, a 1080 px screen and a 750x300
        // image give 1080*300/750 = 432 px. Multiplying before dividing keeps integer precision. A
        // zero or negative size falls back to WRAP_CONTENT, which also avoids dividing by zero.
        lp.height = width > 0 && height > 0 ? screenWidth * height / width : ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.imageView.setLayoutParams(lp);
        ImageLoadUtils.loadImage(holder.itemView.getContext(), holder.imageView, img, null);
        // The listener is set again on every bind because holders are recycled, so each click uses
        // the payload of the item currently bound.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null payload makes the click do nothing.
                if (!TextUtils.isEmpty(payload)) {
                    ServiceLocator.get(IKeyCustomerRouterCenter.class).navigateWithUrl(payload);
                }
            }
        });
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.goods_detail_cms_banner);
        }
    }
}
