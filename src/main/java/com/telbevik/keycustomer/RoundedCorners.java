/*
 * Bitmap transformation that rounds corners by a fixed pixel radius through
 * BitmapUtils.roundedCorners, drawing from the given bitmap pool. Two instances are equal, hash
 * alike and write the same disk cache key exactly when their radii match, so cached results are
 * shared only between equal radii.
 */
package com.telbevik.keycustomer;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Round the corners of a Bitmap. A corner radius amount in pixels must be provided.
 */
public final class RoundedCorners extends ry {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(ApiResponse.CHARSET);

    public final int radius;

    /**
     * @param roundingRadius the corner radius (in pixels). Must be greater than 0.
     */
    public RoundedCorners(int roundingRadius) {
        b30.a(roundingRadius > 0, "roundingRadius must be greater than 0.");
        radius = roundingRadius;
    }

    @Override
    public Bitmap transform(ReusableBitmapPool pool,
                               Bitmap toTransform,
                               int outWidth,
                               int outHeight) {
        // The requested outWidth and outHeight do not affect the result; only the radius does.
        return BitmapUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCorners && (radius == ((RoundedCorners) o).radius);
    }

    @Override
    public int hashCode() {
        // Combines a fixed seed with the radius hash, consistent with equals comparing radius
        // only.
        return HashUtils.combine(-569625254, HashUtils.hashOf(radius));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Radius is appended as four big-endian bytes, e.g. radius 8 adds 00 00 00 08 after the ID
        // bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
