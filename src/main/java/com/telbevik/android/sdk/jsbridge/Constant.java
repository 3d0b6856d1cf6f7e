/*
 * Shared bridge constants: a log tag, a mutable static DEBUG flag, an internal namespace, and a
 * bridge name with its prefix form.
 */
package com.telbevik.android.sdk.jsbridge;

public class Constant {

    /**
     * 日志标签
     */
    public static final String LOG_TAG = "MCBridge";

    /**
     * 是否打印日志
     */
    public static boolean DEBUG;

    /*
    * API的命名空间
    * */
    public static final String INTERNAL_BRIDGE_NAMESPACE = "_mcjsb";

    public static final String PREFIX = "_mcbridge=";

    public static final String BRIDGE_NAME = "_mcbridge";
}
