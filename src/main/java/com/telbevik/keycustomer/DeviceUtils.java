/*
 * Reads the network type and screen width from the platform for device info.
 */
package com.telbevik.keycustomer;

import android.content.Context;

/**
 * 设备信息：网络状态（无网络时为 NET_OFF）与屏幕宽度
 */
public class DeviceUtils {

    /** 网络类型：无网络时 NET_OFF，否则 WIFI 或移动网络子类型名 */
    public static String getNetworkType(Context context) {
        String type = DensityUtils.getNetworkType(context);
        // Only the exact value "NONE" is renamed to "NET_OFF"; every other value, null included,
        // is returned unchanged.
        return "NONE".equals(type) ? "NET_OFF" : type;
    }

    /** 屏幕宽度（像素） */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
