/*
 * Adapts an encoder for Glide Bitmap resources so that it can write BitmapDrawable resources. The
 * encode strategy is taken from the wrapped encoder. Encoding unwraps the drawable's bitmap, pairs
 * it with the pool and hands it to that same encoder.
 */
package com.telbevik.keycustomer;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.File;

public class BitmapDrawableEncoder implements ResourceEncoder<BitmapDrawable> {
    public final BitmapPool bitmapPool;
    /**
     * Does the real work for both methods, so the strategy reported always matches the encoder
     * that writes the file.
     */
    public final ResourceEncoder<Bitmap> bitmapEncoder;

    /**
     * Both arguments are stored as given, without checks.
     */
    public BitmapDrawableEncoder(BitmapPool bitmapPool, ResourceEncoder<Bitmap> bitmapEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return this.bitmapEncoder.getEncodeStrategy(options);
    }

    @Override
    public boolean encode(Resource<BitmapDrawable> resource, File file, Options options) {
        // Wraps the drawable's bitmap with the pool in a BitmapResource so the bitmap encoder receives the
        // resource type it expects.
        return this.bitmapEncoder.encode(new BitmapResource(resource.get().getBitmap(), this.bitmapPool), file, options);
    }
}
