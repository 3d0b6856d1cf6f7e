package com.telbevik.devicesecurity.bean;

import androidx.annotation.Keep;

import com.telbevik.devicesecurity.net.BaseDeviceResult;

/**
 * getDeviceToken 接口返回
 */
@Keep
public class GetDeviceTokenResult extends BaseDeviceResult<DeviceTokenBean> {
}
