/*
 * Declares one method that loads a Bitmap for a URI, letting package-lookup and I/O failures
 * propagate to callers.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

public interface ThumbnailLoader {
   Bitmap loadBitmap(
           Context context, Uri bitmapUri)
           throws PackageManager.NameNotFoundException, IOException;
}
