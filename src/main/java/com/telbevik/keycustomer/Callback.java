/*
 * Single-method result callback, so it can be written as a lambda.
 */
package com.telbevik.keycustomer;

/**
 * 接口结果回调：响应体解析完成后收到结果
 */
public interface Callback<T> {
    void onResult(T result);
}
