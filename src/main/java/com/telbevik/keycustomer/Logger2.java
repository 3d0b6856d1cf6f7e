/*
 * App-wide logging under the tag "KeyCustomer", gated by one static switch that is off by default;
 * Logger3 reads the same switch. The methods differ only in log level, and several are aliases.
 */
package com.telbevik.keycustomer;

import android.util.Log;

/**
 * 应用日志工具：开关由 LogSettings 控制，关闭时不输出。
 */
public class Logger2 {

    private static final String TAG = "KeyCustomer";

    private static boolean logEnabled;

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void d(Object msg) {
        if (logEnabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void debug(Object msg) {
        d(msg);
    }

    public static void info(Object msg) {
        if (logEnabled) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void log(Object msg) {
        if (logEnabled) {
            Log.v(TAG, String.valueOf(msg));
        }
    }

    public static void logTag(String tag, String msg) {
        if (logEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void logWithTag(String tag, String msg) {
        logTag(tag, msg);
    }

    /**
     * Forwards to error(Object), so a Throwable argument keeps its stack trace.
     */
    public static void e(Object msg) {
        error(msg);
    }

    public static void e(String msg, Throwable e) {
        error(msg, e);
    }

    public static void error(Object msg) {
        if (!logEnabled) {
            return;
        }
        // A Throwable passed as the message is logged with its own message and full stack trace.
        // Any other object goes through String.valueOf, so null prints "null".
        if (msg instanceof Throwable) {
            Log.e(TAG, ((Throwable) msg).getMessage(), (Throwable) msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void error(String msg, Throwable e) {
        if (logEnabled) {
            Log.e(TAG, msg, e);
        }
    }
}
