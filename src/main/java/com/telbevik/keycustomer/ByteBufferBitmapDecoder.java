package com.telbevik.keycustomer;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Wraps the ByteBuffer as an InputStream, so the Downsampler does both the decoding and the
 * handles check.
 */
public class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
    public final Downsampler downsampler;

    public ByteBufferBitmapDecoder(Downsampler downsampler) {
        this.downsampler = downsampler;
    }


    @Override
    public Resource<Bitmap> decode(ByteBuffer source, int width, int height, LoadOptions options) throws IOException {
        InputStream is = ByteBufferStreams.toStream(source);
        return this.downsampler.decode(is, width, height, options);
    }

    @Override
    public boolean handles(ByteBuffer source, LoadOptions options) throws IOException {
        return this.downsampler.handles(source, options);
    }
}
