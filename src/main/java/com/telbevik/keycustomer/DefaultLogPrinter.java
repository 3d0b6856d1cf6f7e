/*
 * Sends Logger5 output to logcat under one tag and formats the message key printf-style.
 */
package com.telbevik.keycustomer;

import android.util.Log;

/**
 * {@link Logger5} 的默认输出：写到 logcat
 */
public class DefaultLogPrinter implements Logger5.LogPrinter {
    public static final String TAG = "McRouter";

    public static String format(String key, Object... values) {
        try {
            // With no arguments, the key is logged as is, so a % in it is never interpreted. A
            // pattern that doesn't fit its arguments also falls back to the raw key instead of
            // throwing. Example: ("%d items", 3) gives "3 items".
            return values == null || values.length == 0 ? key : String.format(key, values);
        } catch (Exception e) {
            return key;
        }
    }

    @Override
    public void debug(String key, Object... values) {
        Log.d(TAG, format(key, values));
    }

    @Override
    public void info(String key, Object... values) {
        Log.i(TAG, format(key, values));
    }

    @Override
    public void warn(String key, Object... values) {
        Log.w(TAG, format(key, values));
    }

    @Override
    public void error(Throwable e) {
        // The message is empty, so the logged stack trace carries all the detail.
        Log.e(TAG, "", e);
    }

    @Override
    public void exception(Throwable e) {
        Log.e(TAG, "", e);
    }
}
