/*
 * A Glide bitmap transformation that first center-crops the loaded bitmap to the requested size
 * and then redraws it with rounded corners. The corner radius is stored in a static field set by
 * the constructor, so the most recently constructed instance decides the radius for all of them.
 * getId combines the class name with the rounded radius, while updateDiskCacheKey adds nothing to
 * the digest.
 */
package com.telbevik.android.cms.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 功能描述  圆角图片
 */
public class GlideRoundTransform extends BitmapTransformation {
    /**
     * Static, so it is shared by all instances and overwritten by each constructor call.
     */
    private static float radius = 0f;

    /**
     * Defaults to a radius of 4, used by drawRoundRect as pixels.
     */
    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    /**
     * Returns null for a null source. Otherwise it draws the source into a same-sized ARGB_8888
     * bitmap, taken from the pool or newly created, so pixels outside the rounded rectangle stay
     * empty.
     */
    private static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rectangle matches the source size, so the shader maps source pixels one to one and
        // CLAMP never extends any edge.
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    public String getId() {
        // For example, a radius of 4.6 yields the class name followed by "5".
        return this.getClass().getName() + Math.round(radius);
    }


    @Override
    public Bitmap transform(BitmapPool pool, Bitmap b, int w, int h) {
        // Cropping first makes the result exactly w by h, so the corners are rounded at the final
        // size rather than at the source size.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, b, w, h);
        return roundCrop(pool, bitmap);
    }

    /**
     * context is not read, and the int radius is widened to float.
     */
    public GlideRoundTransform(Context context, int radius) {
        this.radius = radius;
    }
}
