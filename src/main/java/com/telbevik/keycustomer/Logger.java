/*
 * Logging for the analytics SDK under the tag "MCAnalysis". All output is gated by the enabled
 * flag, except printException, which follows the separate debug flag. Messages may be printf-style
 * templates filled in through format().
 */
package com.telbevik.keycustomer;

import android.util.Log;

/**
 * 埋点 SDK 日志：消息可带 %s 参数，enabled 关闭时不输出。
 */
public class Logger {

    private static final String TAG = "MCAnalysis";

    public static boolean enabled;

    public static boolean debug;

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDebug() {
        return debug;
    }

    private static String format(String msg, Object... args) {
        // With no arguments the message is returned as it is, so a literal % in it is never
        // parsed.
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            // Example: format("id=%s", 5) gives "id=5".
            return String.format(msg, args);
        } catch (RuntimeException e) {
            // A template that does not fit its arguments throws a RuntimeException, and the raw
            // template is logged instead.
            return msg;
        }
    }

    public static void debug(String msg, Object... args) {
        if (enabled) {
            Log.d(TAG, format(msg, args));
        }
    }

    public static void info(String msg, Object... args) {
        if (enabled) {
            Log.i(TAG, format(msg, args));
        }
    }

    public static void warn(String msg, Object... args) {
        if (enabled) {
            Log.w(TAG, format(msg, args));
        }
    }

    /**
     * Unlike the other methods, this one logs under the caller's tag at debug level, with no
     * formatting.
     */
    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void log(String msg) {
        if (enabled) {
            Log.v(TAG, msg);
        }
    }

    public static void error(String msg, Object... args) {
        if (enabled) {
            Log.e(TAG, format(msg, args));
        }
    }

    public static void e(String msg) {
        if (enabled) {
            Log.e(TAG, msg);
        }
    }

    public static void e(String msg, Throwable e) {
        if (enabled) {
            Log.e(TAG, msg, e);
        }
    }

    public static void logException(Throwable e) {
        if (enabled) {
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
    }

    public static void printException(Throwable e) {
        if (debug) {
            e.printStackTrace();
        }
    }
}
