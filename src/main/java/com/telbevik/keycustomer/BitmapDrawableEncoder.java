package com.telbevik.keycustomer;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;

/**
 * Encodes a BitmapDrawable by handing its bitmap to the wrapped bitmap encoder, so both share one
 * on-disk format.
 */
public class BitmapDrawableEncoder implements mu<BitmapDrawable> {
    public final lw bitmapPool;
    public final mu<Bitmap> bitmapEncoder;

    public BitmapDrawableEncoder(lw bitmapPool, mu<Bitmap> bitmapEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
    }

    @Override
    public du b(ku options) {
        // The encode strategy is whatever the bitmap encoder picks for these options.
        return this.bitmapEncoder.b(options);
    }

    @Override
    public boolean a(cw<BitmapDrawable> resource, File file, ku options) {
        // Wraps the drawable's bitmap with the pool in a qy so the bitmap encoder receives the
        // resource type it expects.
        return this.bitmapEncoder.a(new qy(resource.get().getBitmap(), this.bitmapPool), file, options);
    }
}
