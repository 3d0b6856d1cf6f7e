/*
 * Logs under one fixed tag and only when the static debug flag is true. The flag starts false, so
 * nothing is logged until some caller sets it.
 */
package com.telbevik.android.cms.utils;

import android.util.Log;

/**
 * CMS SDK 日志
 */
public class MyLog {

    private static final String TAG = "cmssdk";

    public static boolean debug;

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (debug) {
            Log.e(TAG, msg);
        }
    }

    public static void e(Throwable e) {
        if (debug) {
            // String.valueOf turns a null exception message into the text "null" before it reaches
            // Log.
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
    }
}
