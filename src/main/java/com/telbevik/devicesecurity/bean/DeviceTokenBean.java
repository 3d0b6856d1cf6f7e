/*
 * Holds a device token and its alias as sent by the server, plus the local time it was fetched.
 * Only the fetch time has a setter, so token and alias are filled without setters, by
 * deserialization.
 */
package com.telbevik.devicesecurity.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 服务端下发的 deviceToken，本地缓存时一并保存别名和获取时间
 */
@Keep
public class DeviceTokenBean implements Serializable {
    private String deviceToken;
    private String deviceAlias;
    /**
     * 获取时间（毫秒）
     */
    private long tokenGetTime;

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public long getTokenGetTime() {
        return tokenGetTime;
    }

    public void setTokenGetTime(long tokenGetTime) {
        this.tokenGetTime = tokenGetTime;
    }
}
