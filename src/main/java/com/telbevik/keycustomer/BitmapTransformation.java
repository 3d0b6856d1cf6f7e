/*
 * Adapts Glide's resource-level Transformation contract to a plain bitmap-to-bitmap step that
 * subclasses implement. transform checks the requested size and gets the shared bitmap pool from
 * the Glide singleton. It then calls the abstract bitmap method and wraps the output in a new
 * resource only when a different bitmap came back.
 */
package com.telbevik.keycustomer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Util.isValidDimensions accepts positive sizes or Glide's original-size marker, so zero
        // or any other negative value fails here before any pool or bitmap work.
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight
                    + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        Glide glideContext = Glide.get(context);
        BitmapPool pool = glideContext.getBitmapPool();
        Bitmap toTransform = resource.get();
        // Integer.MIN_VALUE keeps the bitmap's own size
        int targetWidth = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
        int targetHeight = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;
        Bitmap transformed = transform(pool, toTransform, targetWidth, targetHeight);

        final Resource<Bitmap> result;
        // When the subclass returns the same bitmap, the caller's resource is returned so the
        // bitmap is not wrapped twice. A new bitmap is wrapped together with the pool so it can be
        // handed back there on recycle.
        if (toTransform.equals(transformed)) {
            result = resource;
        } else {
            result = BitmapResource.obtain(transformed, pool);
        }
        return result;
    }

    public abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

}
