/*
 * Identity, location and app fields supplied by the host for event tracking; getAppId only
 * forwards to appId, so both return the same value.
 */
package com.telbevik.keycustomer;

/**
 * 埋点需要的应用与用户信息，由接入方提供
 */
public interface AppInfo {
    long userId();

    String token();

    int appId();

    String appVersion();

    String channel();

    /**
     * "纬度,经度"，没有时为空串
     */
    String location();

    int areaId();

    int cityId();

    String deviceId();

    long passportId();

    default int getAppId() {
        return appId();
    }
}
