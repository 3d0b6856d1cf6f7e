/*
 * Generic over the result type; failures arrive as a Throwable instead of a result.
 */
package com.telbevik.keycustomer;

/**
 * 接口请求回调（在主线程回调）
 */
public interface RequestCallback2<T> {
    void onRequestOk(T result);

    void onRequestFailure(Throwable throwable);
}
