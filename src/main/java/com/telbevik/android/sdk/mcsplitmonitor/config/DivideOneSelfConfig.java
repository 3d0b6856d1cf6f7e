/*
 * Static global state for clone detection: the app's process name, a synchronized log list, and an
 * accumulated exception buffer.
 */
package com.telbevik.android.sdk.mcsplitmonitor.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 分身检测的全局配置与检测记录
 */
public class DivideOneSelfConfig {
    /**
     * 本应用的进程名（包名），由 SplitMonitorMar.setPackageName 设置
     */
    public static String PROCESS_NAME = "";

    /**
     * 检测过程的日志
     */
    public static final List<String> divideMsgArray = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Guarded by the class lock through the two synchronized static methods, because StringBuilder
     * itself does not synchronize.
     */
    private static final StringBuilder exceptionMsg = new StringBuilder();

    /**
     * 记录一条异常：类型与详情
     */
    public static synchronized void addExceptionMsg(String type, String msg) {
        // Each record becomes one line of the form type:msg, so getException returns all records
        // in call order.
        exceptionMsg.append(type).append(":").append(msg).append("\n");
    }

    /**
     * 到目前为止记录的全部异常
     */
    public static synchronized String getException() {
        return exceptionMsg.toString();
    }
}
