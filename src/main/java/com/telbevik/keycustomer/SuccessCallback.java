/*
 * Receives the result string of a request that succeeded.
 */
package com.telbevik.keycustomer;

/**
 * 请求成功的回调（如到货提醒订阅成功）
 */
public interface SuccessCallback {
    void onSuccess(String result);
}
