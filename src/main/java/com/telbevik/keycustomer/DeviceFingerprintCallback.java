/*
 * Callback receiving either the device fingerprint or a failure code and message.
 */
package com.telbevik.keycustomer;

/**
 * 设备指纹（设备 token）的获取结果
 */
public interface DeviceFingerprintCallback {
    void onFailure(int code, String eMessage);

    void onSuccess(String deviceFingerprint);
}
