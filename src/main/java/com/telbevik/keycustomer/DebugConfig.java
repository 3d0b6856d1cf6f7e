/*
 * Process-wide switch. volatile makes a change on one thread visible to other threads at their
 * next read.
 */
package com.telbevik.keycustomer;

/**
 * 调试开关：开启时输出请求错误等调试日志
 */
public final class DebugConfig {
    public static final DebugConfig instance = new DebugConfig();

    public volatile boolean enabled;

    private DebugConfig() {
    }
}
