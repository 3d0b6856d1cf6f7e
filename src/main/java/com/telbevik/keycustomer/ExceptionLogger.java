/*
 * Static one-call delegate to ErrorLogger.logException.
 */
package com.telbevik.keycustomer;

/**
 * 设备信息采集中的异常记录，交给 ErrorLogger（仅 debug 输出）
 */
public class ExceptionLogger {
    public static void log(Throwable e) {
        ErrorLogger.logException(e);
    }
}
