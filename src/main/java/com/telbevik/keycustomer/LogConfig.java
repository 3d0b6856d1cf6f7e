package com.telbevik.keycustomer;

/**
 * LogUtil 的调试日志开关，默认关闭
 */
public final class LogConfig {
    public static boolean verboseEnabled;
    public static boolean debugEnabled;

    private LogConfig() {
    }
}
