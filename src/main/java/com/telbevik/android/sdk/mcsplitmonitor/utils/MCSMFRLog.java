/*
 * Static logger gated by a debuggable flag. The flag starts false, so nothing is logged until
 * setDebuggable(true) is called.
 */
package com.telbevik.android.sdk.mcsplitmonitor.utils;

import android.util.Log;

/**
 * 分包监控日志，tag 默认为组件名。
 */
public class MCSMFRLog {

    private static boolean debuggable;

    private static String defaultTag = "MCSplitMonitor";

    public static boolean isDebuggable() {
        return debuggable;
    }

    public static void setDebuggable(boolean debug) {
        debuggable = debug;
    }

    public static void setDefaultTag(String tag) {
        defaultTag = tag;
    }

    public static void e(Throwable e) {
        if (debuggable) {
            // String.valueOf turns a null message into the text "null", so Log.e always receives a
            // non-null string.
            Log.e(defaultTag, String.valueOf(e.getMessage()), e);
        }
    }
}
