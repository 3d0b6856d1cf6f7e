/*
 * Contract for loading images from a URL into views: plain, circular, rounded and GIF variants. A
 * long-image variant takes both a small ImageView and a subsampling view, plus a listener.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.widget.ImageView;

import com.telbevik.picture.lib.widget.longimage.SubsamplingScaleImageView;

public interface ImageLoader {
    void loadImage(Context context, String imageUrl, ImageView imageView);
    void loadCircleImage(Context context, String imageUrl, ImageView imageView);
    void loadRoundedImage(Context context, String imageUrl, ImageView imageView);
    void loadGifImage(Context context, String url, ImageView imageView);
    void loadLongImage(Context context, String url, ImageView smallImageView, SubsamplingScaleImageView longImageView, np2 imageHeadLoaderListener);
}
