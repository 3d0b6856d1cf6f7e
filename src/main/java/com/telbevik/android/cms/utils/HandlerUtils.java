/*
 * Posts runnables to the main thread's looper through one Handler, made on first use and reused
 * afterwards. Posting is asynchronous, so the runnable runs later even when called from the main
 * thread.
 */
package com.telbevik.android.cms.utils;

import android.os.Handler;
import android.os.Looper;

public final class HandlerUtils {

    public static final HandlerUtils INSTANCE = new HandlerUtils();
    private static Handler handler;
    private static final Object handlerLock = new Object();

    private HandlerUtils() {
    }

    public final void runOnUiThread(Runnable runnable) {
        if (handler == null) {
            synchronized (handlerLock) {
                handler = new Handler(Looper.getMainLooper());
                if (handler != null) {
                    handler.post(runnable);
                }
            }
        } else {
            if (handler != null) {
                handler.post(runnable);
            }
        }
    }
}
