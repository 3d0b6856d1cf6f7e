/*
 * Plain holder whose public snake_case fields are read back through camelCase getters with no
 * change.
 */
package com.telbevik.keycustomer;

/**
 * 服务端下发的验证方式：验证码 appId、本次验证 id、验证方式（CaptchaType 的 title）
 */
public final class VerifyInfo {
    public String app_id;
    public String verify_id;
    public String method;

    public String getAppId() {
        return app_id;
    }

    public String getVerifyId() {
        return verify_id;
    }

    public String getMethod() {
        return method;
    }
}
