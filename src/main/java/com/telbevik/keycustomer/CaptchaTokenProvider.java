/*
 * Every getter except getDeviceId reads one string resource through value(), so they all follow
 * one rule: they return an empty string, never null, while AppConstants has no application
 * context. getDeviceId follows the same rule for the Android ID and returns an empty string when
 * either the context or the ID is null. Callers can therefore test for emptiness alone.
 */
package com.telbevik.keycustomer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * 登录 SDK 的接入配置（一键登录、人机验证的 appId / key，业务来源）与设备标识。
 * 配置在 strings_login.xml 中，未配置时为空串（对应的 SDK 不初始化）。
 */
public final class CaptchaTokenProvider {
    private CaptchaTokenProvider() {
    }

    private static String value(int resId) {
        Context context = AppConstants.getAppContext();
        return context != null ? context.getString(resId) : "";
    }

    public static String getOneLoginAppId() {
        return value(R.string.login_one_login_app_id);
    }

    public static String getOneLoginAppKey() {
        return value(R.string.login_one_login_app_key);
    }

    public static String getConfigAppId() {
        return value(R.string.login_verify_app_id);
    }

    public static String getConfigAppKey() {
        return value(R.string.login_verify_app_key);
    }

    public static String getConfigSecret() {
        return value(R.string.login_verify_app_secret);
    }

    /**
     * 人机验证（顶象）的 appId，随三方账号绑定一起提交
     */
    public static String getCaptchaKey() {
        return value(R.string.login_captcha_key);
    }

    public static String getBusinessSource() {
        return value(R.string.login_business_source);
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        Context context = AppConstants.getAppContext();
        // ANDROID_ID is read through the application context's content resolver; a null context
        // skips the lookup entirely.
        String id = context != null ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : null;
        return id != null ? id : "";
    }
}
