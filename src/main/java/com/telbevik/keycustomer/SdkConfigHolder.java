/*
 * Holds the device security SDK configuration in one static, mutable field.
 */
package com.telbevik.keycustomer;

import com.telbevik.devicesecurity.constant.DeviceSecurityConfig;

/**
 * 设备安全 SDK 的当前配置，由 DeviceSecurityManager.init 设置
 */
public class SdkConfigHolder {
    public static DeviceSecurityConfig config;
}
