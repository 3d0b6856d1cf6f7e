/*
 * Caches one DeviceTokenBean as JSON in the private device_security preferences file. save stamps
 * a missing fetch time, and TokenValidator checks that time later.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.telbevik.devicesecurity.bean.DeviceTokenBean;

/**
 * deviceToken 本地缓存（SharedPreferences，JSON）
 */
public class TokenStorage {
    private static final String SP_NAME = "device_security";
    private static final String KEY_TOKEN = "device_token_bean";

    public static void save(Context context, DeviceTokenBean bean) {
        // A null context or bean is ignored without any error.
        if (context == null || bean == null) {
            return;
        }
        // 未带获取时间的以保存时刻为准
        if (bean.getTokenGetTime() <= 0) {
            // This writes into the caller's bean, so the caller sees the new time as well.
            bean.setTokenGetTime(System.currentTimeMillis());
        }
        prefs(context).edit().putString(KEY_TOKEN, new JsonMapper().toJson(bean)).apply();
    }

    public static DeviceTokenBean load(Context context) {
        if (context == null) {
            return null;
        }
        // A missing entry or an empty string reads as null. load also returns null for a null
        // context.
        String json = prefs(context).getString(KEY_TOKEN, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new JsonMapper().fromJson(json, DeviceTokenBean.class);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
