/*
 * Builds a JSON string of two device fields: ua joins the OS release and model with a comma, so
 * release 13 and model X give "13,X", and device_sym gives "Android 13". On JSONException the
 * error is logged and whatever was already put is returned.
 */
package com.telbevik.keycustomer;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 滑块验证通过后随登录请求一起提交的附加信息（设备描述，供风控核对）
 */
public final class CaptchaHelper {
    private CaptchaHelper() {
    }

    public static String getCaptchaExtra() {
        JSONObject extra = new JSONObject();
        try {
            extra.put("ua", Build.VERSION.RELEASE + "," + Build.MODEL);
            extra.put("device_sym", "Android " + Build.VERSION.RELEASE);
        } catch (JSONException e) {
            LogUtils.logError(e);
        }
        return extra.toString();
    }
}
