/*
 * Logs reported throwables through Logger2. init only records whether a non-null context was
 * given, which changes the log label.
 */
package com.telbevik.keycustomer;

import android.content.Context;

/**
 * 异常上报：记录到应用日志
 */
public final class ErrorReporter {
    private static volatile boolean initialized;

    private ErrorReporter() {
    }

    public static void init(Context context) {
        initialized = context != null;
    }

    public static void report(Throwable throwable) {
        Logger2.e(initialized ? "reported" : "reported before init", throwable);
    }
}
