/*
 * Subclasses implement displayImage; the default ImageView uses CENTER_CROP, so images fill the
 * page and are cropped rather than letterboxed.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图的图片加载器：Banner 为每一页创建 ImageView，再交给 displayImage 加载图片。
 */
public abstract class BaseBannerImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
