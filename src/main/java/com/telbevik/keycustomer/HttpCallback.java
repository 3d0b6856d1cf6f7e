/*
 * Implementers handle both outcomes; only strings are passed, with no status code or exception.
 */
package com.telbevik.keycustomer;

/**
 * HttpRequests.postJson 的结果回调：成功时为响应体文本，失败时为错误描述
 */
public interface HttpCallback {

    void onSuccess(String response);

    void onFailure(String message);
}
