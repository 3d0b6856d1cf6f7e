/*
 * Loads a goods image into an ImageView and, from Android M on, overlays the first promotion tag
 * image as the view's foreground. A weak-keyed map remembers the tag request for each ImageView. A
 * reused view therefore cancels its previous tag load before starting a new one, so an old tag
 * cannot land on new goods.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 商品图加载：主图铺在 ImageView 上，有促销角标图时把第一张角标叠在前景
 */
public class ImageLoadUtils {

    /**
     * Keys are weak so views can be collected, and values are weak so the map does not keep
     * targets alive.
     */
    private static final Map<ImageView, WeakReference<CustomTarget<Drawable>>> TAG_TARGETS = new WeakHashMap<>();

    public static void loadImage(Context context, final ImageView imageView, String url, List<String> tagPics) {
        Glide.with(context).load(url).placeholder(R.drawable.goods_placeholder).error(R.drawable.goods_placeholder).into(imageView);
        // The old entry is removed before the early return, so a call without tags still cancels a
        // pending tag load for this view.
        WeakReference<CustomTarget<Drawable>> previousRef = TAG_TARGETS.remove(imageView);
        CustomTarget<Drawable> previous = previousRef == null ? null : previousRef.get();
        if (previous != null) {
            Glide.with(context).clear(previous);
        }
        // View.setForeground exists only from API 23, so older devices get the main image without
        // any tag overlay.
        if (tagPics == null || tagPics.isEmpty() || android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                imageView.setForeground(null);
            }
            return;
        }
        CustomTarget<Drawable> target = Glide.with(context).load(tagPics.get(0)).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                imageView.setForeground(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // When the tag request is cleared, for example by the next call for the same view,
                // the foreground is reset instead of keeping the old tag.
                imageView.setForeground(placeholder);
            }
        });
        TAG_TARGETS.put(imageView, new WeakReference<>(target));
    }
}
