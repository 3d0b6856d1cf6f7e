/*
 * One shared logger reachable through three static fields that all point at the same object. It
 * writes under the same tag as Logger2 and logs only while Logger2's switch is on.
 */
package com.telbevik.keycustomer;

import android.util.Log;

/**
 * 单例日志，输出受 Logger2 的开关控制。
 */
public class Logger3 {

    public static final Logger3 INSTANCE = new Logger3();

    public static final Logger3 instance = INSTANCE;

    public static final Logger3 logger = INSTANCE;

    private static final String TAG = "KeyCustomer";

    public void debug(String msg) {
        if (Logger2.isLogEnabled()) {
            Log.d(TAG, msg);
        }
    }

    public void debug(String msg, Throwable e) {
        if (Logger2.isLogEnabled()) {
            Log.d(TAG, msg, e);
        }
    }

    public void warn(String msg) {
        if (Logger2.isLogEnabled()) {
            Log.w(TAG, msg);
        }
    }

    /**
     * Goes through log(), so output is at info level.
     */
    public void info(String msg) {
        log(msg);
    }

    public void log(String msg) {
        if (Logger2.isLogEnabled()) {
            Log.i(TAG, msg);
        }
    }

    public void error(String msg, Throwable e) {
        if (Logger2.isLogEnabled()) {
            Log.e(TAG, msg, e);
        }
    }
}
