/*
 * Debug-only logging behind a static flag that starts false, so nothing is logged until
 * setDebug(true) is called.
 */
package com.telbevik.keycustomer;

import android.util.Log;

/**
 * 设备安全 SDK 的日志，仅在 debug 时输出
 */
public class ErrorLogger {
    private static boolean debug = false;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void log(String tag, Object msg) {
        if (debug) {
            // String.valueOf lets a null message print as "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logException(Throwable e) {
        if (debug) {
            Log.e("DeviceSecurity", Log.getStackTraceString(e));
        }
    }
}
