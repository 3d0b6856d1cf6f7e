/*
 * Gives the SDK debug flag and environment code, reading SdkConfigHolder.config on every call;
 * before a config is set they are false and 0.
 */
package com.telbevik.keycustomer;

/**
 * 设备安全 SDK 的运行环境（取自 SdkConfigHolder.config）
 */
public final class AppEnvironment {
    public static final AppEnvironment INSTANCE = new AppEnvironment();

    private AppEnvironment() {
    }

    public boolean isDebug() {
        return SdkConfigHolder.config != null && SdkConfigHolder.config.isDebug();
    }

    public int getEnv() {
        return SdkConfigHolder.config != null ? SdkConfigHolder.config.getEnv() : 0;
    }
}
