/*
 * Receives either a device token or an error code with its message.
 */
package com.telbevik.keycustomer;

/**
 * DeviceSecurityManager 的结果回调（主线程）
 */
public interface DeviceListener {
    void onToken(String deviceToken);

    void onError(int errorCode, String message);
}
