/*
 * Operations a code-login presenter offers: request a code, restore a saved phone, check state and
 * log in.
 */
package com.telbevik.keycustomer;

/**
 * 短信验证码登录逻辑
 */
public interface SmsLoginContract {
    void requestSmsCode(String accessToken, String ticket, String randstr, String secret);

    void restoreSavedPhone();

    boolean canLogin();

    boolean isPhoneComplete();

    boolean validatePhone();

    void login();
}
