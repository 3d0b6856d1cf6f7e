package com.telbevik.keycustomer;

/**
 * 服务端下发的验证方式：a 验证码 appId，b 本次验证 id，c 验证方式（CaptchaType 的 title）
 */
public final class VerifyInfo {
    public String app_id;
    public String verify_id;
    public String method;

    public String a() {
        return app_id;
    }

    public String b() {
        return verify_id;
    }

    public String c() {
        return method;
    }
}
