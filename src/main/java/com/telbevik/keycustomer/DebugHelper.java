/*
 * Reads UrlMap.env on every call, so it follows environment switches.
 */
package com.telbevik.keycustomer;

/**
 * 当前是否正式环境（UrlMap 的环境 5 为 product）
 */
public final class DebugHelper {

    private DebugHelper() {
    }

    public static boolean isReleaseEnv() {
        return UrlMap.env == 5;
    }
}
