/*
 * Loads images into views with Glide and skips the request when the context is a finishing or
 * destroyed activity. Each thumbnail method checks whether the url already carries an
 * image-processing parameter, and if so loads it unchanged. Otherwise it posts to the view so
 * that, after layout, UrlUtils.getResizeUrl rewrites the url to the view's measured height and
 * width. A load ends in an ImageView, as a bitmap set on an ImageView, or as a drawable set as a
 * view background.
 */
package com.telbevik.android.cms.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideUtils {

    /**
     * A null activity counts as destroyed. isDestroyed exists only from API 17, so older devices
     * rely on isFinishing alone.
     */
    public static boolean isDestory(Activity context) {
        if (context == null) {
            return true;
        }
        if (context.isFinishing()) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed()) {
            return true;
        }
        return false;
    }



    private static boolean isThumbnail(String url){
        if(url.contains("x-oss-process=image")){
            return true;
        }
        return false;
    }


    /**
     * Options are applied without a null check, unlike showPic. The bitmap is set by a custom
     * target rather than by into(imageView).
     */
    public static void showBitmapPic(final Context context, final ImageView imageView, String url, RequestOptions options) {
        // Non-activity contexts, such as the application context, always pass this check.
        if (context == null || context instanceof Activity && isDestory((Activity) context)) {
            return;
        }

        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
        builder.load(url);
        builder.apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
            }
        });
    }


    /**
     * Options may be null, in which case Glide's defaults are used.
     */
    public static void showPic(final Context context, ImageView imageView, String url, RequestOptions options) {
        if (context == null || context instanceof Activity && isDestory((Activity) context)) {
            return;
        }


        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        if (options != null) {
            builder.apply(options);
        }
        builder.into(imageView);
    }

    /**
     * The drawable becomes the view's background, so any View works here, not only an ImageView.
     */
    public static void showPicWithDrawable(final Context context, final View view, String url, RequestOptions options) {
        if (context == null || context instanceof Activity && isDestory((Activity) context)) {
            return;
        }


        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        if (options != null) {
            builder.apply(options);
        }
        builder.into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }
        });
    }



    public static void showThumbnailPic(Context context, ImageView iv, String url){
        if(iv==null){
            return;
        }
        // An already processed url loads at once, without waiting for layout.
        if(isThumbnail(url)){
            showPic(context,iv,url,null);
            return;
        }
        // Wait for layout so the resized url can use the view's real size
        iv.post(new Runnable() {
            @Override
            public void run() {
                int w = iv.getWidth();
                int h = iv.getHeight();
                String picUrl = UrlUtils.getResizeUrl(url, h, w);
                showPic(context,iv,picUrl,null);
            }
        });
    }
    public static void showThumbnailPicAsDrawable(Context context, View iv, String url ,RequestOptions rOptions){
        if(isThumbnail(url)){
            if(iv!=null)
            showPicWithDrawable(context,iv,url,rOptions);
            return;
        }
        if(iv==null){
            return;
        }
        // Sizes are read from the view after layout. A view that has not been measured reports 0
        // for both.
        iv.post(new Runnable() {
            @Override
            public void run() {
                int w = iv.getWidth();
                int h = iv.getHeight();
                String picUrl = UrlUtils.getResizeUrl(url, h, w);
                showPicWithDrawable(context,iv,picUrl,rOptions);
            }
        });
    }


    /**
     * Bitmap variant with the same size handling, ending in showBitmapPic with the given options.
     */
    public static void showThumbnailPicBitmap(Context context, ImageView iv, String url, RequestOptions options){
        if(iv==null){
            return;
        }
        if(isThumbnail(url)){
            showBitmapPic(context,iv,url,options);
            return;
        }
        iv.post(new Runnable() {
            @Override
            public void run() {
                int w = iv.getWidth();
                int h= iv.getHeight();
                String picUrl = UrlUtils.getResizeUrl(url, h, w);
                showBitmapPic(context,iv,picUrl,options);
            }
        });
    }

    /**
     * Same as the three-argument showThumbnailPic, but passes options through to Glide.
     */
    public static void showThumbnailPic(Context context, ImageView iv, String url, RequestOptions options){
        if(iv==null){
            return;
        }
        if(isThumbnail(url)){
            showPic(context,iv,url,options);
            return;
        }
        iv.post(new Runnable() {
            @Override
            public void run() {
                int w = iv.getWidth();
                int h= iv.getHeight();
                String picUrl = UrlUtils.getResizeUrl(url, h, w);
                showPic(context,iv,picUrl,options);
            }
        });
    }

    /**
     * Resizes to the given width and height without waiting for layout. defaultImg serves as both
     * placeholder and error image, with center crop.
     */
    public static void showThumbnailPic(Context context, ImageView imageView, String url, int defaultImg, int width, int height) {
        RequestOptions options = new RequestOptions();
        options.placeholder(defaultImg).error(defaultImg).centerCrop();
        if (imageView != null) {
            // getResizeUrl takes height before width, as in the posted variants.
            String picUrl = UrlUtils.getResizeUrl(url, height, width);
            showPic(context, imageView, picUrl, options);
        }
    }
}
