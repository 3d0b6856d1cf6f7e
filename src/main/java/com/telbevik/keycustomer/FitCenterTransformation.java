/*
 * A Glide bitmap transformation that scales each image to fit the target size through
 * BitmapUtils.fitCenter. All instances compare equal and share one hash code and one disk-cache
 * key, so Glide caches them as a single transformation.
 */
package com.telbevik.keycustomer;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class FitCenterTransformation extends BitmapTransformation {

  public static final byte[] ID_BYTES =
      ("com.bumptech.glide.load.resource.bitmap.FitCenter").getBytes(ApiResponse.CHARSET);

  @Override
  public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
      int outHeight) {
    return BitmapUtils.fitCenter(pool, toTransform, outWidth, outHeight);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof FitCenterTransformation;
  }

  @Override
  public int hashCode() {
    return 1572326941;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }
}
