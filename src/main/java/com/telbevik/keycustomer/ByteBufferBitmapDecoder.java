/*
 * Adapts a Glide Downsampler into a decoder for ByteBuffer sources. handles passes the buffer
 * straight to the downsampler's own check, and decode wraps the buffer as an InputStream so the
 * downsampler decodes and sizes the Bitmap.
 */
package com.telbevik.keycustomer;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.util.ByteBufferUtil;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
    public final Downsampler downsampler;

    public ByteBufferBitmapDecoder(Downsampler downsampler) {
        this.downsampler = downsampler;
    }


    @Override
    public Resource<Bitmap> decode(ByteBuffer source, int width, int height, Options options) throws IOException {
        // Wrapping the buffer lets decoding reuse the downsampler's stream path, with the
        // requested width, height and options passed through unchanged.
        InputStream is = ByteBufferUtil.toStream(source);
        return this.downsampler.decode(is, width, height, options);
    }

    @Override
    public boolean handles(ByteBuffer source, Options options) throws IOException {
        return this.downsampler.handles(source);
    }
}
