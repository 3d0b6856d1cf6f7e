/*
 * Keeps only the given bitmap pool; the cache and array pool arguments are not stored.
 */
package com.telbevik.keycustomer;

import android.os.Handler;
import android.os.Looper;

public final class ThreadHandler {
    public final ReusableBitmapPool bitmapPool;

    public ThreadHandler(cx cache, ReusableBitmapPool pool, ArrayCachePool arrayPool) {
        new Handler(Looper.getMainLooper());
        this.bitmapPool = pool;
    }
}
