/*
 * Writes router errors to logcat under the McRouter tag; isEnabled only mirrors Logger5's switch,
 * and error logs regardless of it.
 */
package com.telbevik.keycustomer;

import android.util.Log;

/**
 * 路由日志，跟随 {@link Logger5} 的开关
 */
public class RouterLog {
    public static final String TAG = "McRouter";

    public static boolean isEnabled() {
        return Logger5.isEnabled();
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
