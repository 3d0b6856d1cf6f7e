/*
 * Two mutable switches, both taken from the debug mode flag when the class first loads.
 */
package com.telbevik.keycustomer;

/**
 * LogUtil 的日志开关：测试模式（AppConstants.debugMode）下打开，运行时可改
 */
public final class LogConfig {
    public static boolean verboseEnabled = AppConstants.debugMode;
    public static boolean debugEnabled = AppConstants.debugMode;

    private LogConfig() {
    }
}
