package com.telbevik.android.sdk.jsbridge;

/**
 * Result channel for a bridge call: progress for interim values, complete for the final one.
 */
public interface CompletionHandler {

    /**
     * 异步任务结束和返回
     *
     * @param value 返回值
     */
    void complete(Object value);

    /**
     * 异步任务进度
     *
     * @param value 返回值
     */
    void progress(Object value);


    void startAsync();
}
