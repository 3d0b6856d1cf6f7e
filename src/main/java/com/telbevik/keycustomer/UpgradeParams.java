/*
 * Abstract source of the values sent with an upgrade check, such as the app name, the token and
 * the device and build identifiers, each supplied by a subclass.
 */
package com.telbevik.keycustomer;

/**
 * 升级检查的请求参数
 */
public abstract class UpgradeParams {
    public abstract String getAppName();

    public abstract String getApkSaveName();

    public abstract String getToken();

    public abstract String getBuildEnv();

    public abstract String getDeviceId();

    public abstract String getBuildId();

    public abstract String getUpgradeType();

    public abstract String getUserId();

    public abstract String cityId();
}
