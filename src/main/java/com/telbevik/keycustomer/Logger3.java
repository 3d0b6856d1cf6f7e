package com.telbevik.keycustomer;

import android.util.Log;

/**
 * 应用日志
 */
public final class Logger3 {
    public static final Logger3 instance = new Logger3();
    public static final Logger3 INSTANCE = instance;
    public static final Logger3 logger = instance;

    private static final String TAG = "keycustomer";

    private Logger3() {
    }

    public void log(String msg) {
        Log.i(TAG, msg);
    }

    public void debug(String msg) {
        Log.d(TAG, msg);
    }

    public void debug(String msg, Throwable throwable) {
        Log.d(TAG, msg, throwable);
    }

    public void error(String msg, Throwable throwable) {
        Log.e(TAG, msg, throwable);
    }
}
