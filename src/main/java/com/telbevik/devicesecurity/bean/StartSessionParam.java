/*
 * Serializable request body for starting a session. It carries the client public key together with
 * the same stamped fields as the device-token request: nonce, time in seconds, app key, SDK
 * version and platform. @JsonFieldName fixes the serialized key for the public key.
 */
package com.telbevik.devicesecurity.bean;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.SdkConfigHolder;
import com.telbevik.keycustomer.JsonFieldName;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

@Keep
public class StartSessionParam implements Serializable {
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
     * 客户端公钥
     */
    @JsonFieldName("clientPubKey")
    private String clientPubKey;

    public StartSessionParam(String clientPubKey) {
        this.clientPubKey = clientPubKey;
        // Each instance gets its own nonce and timestamp when it is created, not when it is sent.
        this.nonceStr = UUID.randomUUID().toString();
        this.timestamp = new Date().getTime() / 1000;
        // Requires SdkConfigHolder.config to be set before construction.
        this.appKey = SdkConfigHolder.config.getAppKey();
        this.deviceSdkVersion = "1.1.2-SNAPSHOT";
        this.platform = "ANDROID";
    }
}
