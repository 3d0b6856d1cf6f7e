/*
 * Implementers supply only onAuthResult, because onResult forwards to it by default.
 */
package com.telbevik.keycustomer;

/**
 * passport 请求的结果回调
 */
public interface AuthCallback<T> {
    void onAuthResult(BaseResponse<T> response);

    default void onResult(BaseResponse<T> response) {
        onAuthResult(response);
    }
}
