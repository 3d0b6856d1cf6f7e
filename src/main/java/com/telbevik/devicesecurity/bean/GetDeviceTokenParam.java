/*
 * Serializable request body for fetching a device token. The constructor stamps a random UUID
 * nonce, the current time in whole seconds, the configured app key, the SDK version string and the
 * platform. The caller supplies the session id and data through the setters. @Keep stops code
 * shrinking from removing or renaming these fields.
 */
package com.telbevik.devicesecurity.bean;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.SdkConfigHolder;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

@Keep
public class GetDeviceTokenParam implements Serializable {
    /**
     * 随机字符串
     */
    private String nonceStr;
    /**
     * 时间戳秒
     */
    private long timestamp;
    /**
     * appkey
     */
    private String appKey;
    /**
     * sdk版本号
     */
    private String deviceSdkVersion;
    /**
     * 操作平台
     */
    private String platform;
    /**
     * 会话id
     */
    private String sessionId;
    /**
     * Payload set by the caller; it stays null unless setData is called.
     */
    private String data;

    public GetDeviceTokenParam() {
        this.nonceStr = UUID.randomUUID().toString();
        // Integer division drops the milliseconds, so 12345678 ms becomes 12345.
        this.timestamp = new Date().getTime() / 1000;
        // SdkConfigHolder.config must already be set before construction.
        this.appKey = SdkConfigHolder.config.getAppKey();
        this.deviceSdkVersion = "1.1.2-SNAPSHOT";
        this.platform = "ANDROID";
    }

    public String getData() {
        return this.data;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
