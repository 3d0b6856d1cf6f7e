/*
 * Logging for the login module. Every method checks one static flag and writes to android.util.Log
 * at a fixed level, under the tag "LoginLibrary" unless a tag is passed. Many methods are aliases
 * that only forward to d, log or error.
 */
package com.telbevik.keycustomer;

import android.util.Log;

/**
 * 登录模块日志工具，setDebug(false) 时不输出。
 */
public class LogUtils {

    private static final String TAG = "LoginLibrary";

    /**
     * False by default, so nothing is logged until setDebug(true) is called.
     */
    private static boolean debug;

    public static void setDebug(boolean debugMode) {
        debug = debugMode;
    }

    public static void d(Object msg) {
        if (debug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void debug(Object msg) {
        d(msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void warn(String msg) {
        if (debug) {
            Log.w(TAG, msg);
        }
    }

    public static void log(Object msg) {
        if (debug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void logMessage(String msg) {
        log(msg);
    }

    public static void print(String msg) {
        log(msg);
    }

    public static void logTagged(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }

    /**
     * Example: tag "oneLogin", code 500 and result "x" log "code=500, result=x" at error level.
     */
    public static void e(String tag, int code, String result) {
        if (debug) {
            Log.e(tag, "code=" + code + ", result=" + result);
        }
    }

    public static void error(String msg) {
        if (debug) {
            Log.e(TAG, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (debug) {
            Log.e(tag, msg);
        }
    }

    public static void logError(Throwable e) {
        if (debug) {
            // A Throwable without a message is logged with the text "null" plus its stack trace.
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
    }
}
