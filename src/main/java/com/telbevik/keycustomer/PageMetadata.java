/*
 * Getters read the current inputs; the other methods update the error, submit state, countdown and
 * focus.
 */
package com.telbevik.keycustomer;

/**
 * 短信登录页面：手机号、验证码输入与发送状态
 */
public interface PageMetadata {
    String getPhone();

    String getCode();

    void setPhone(String phone);

    void showPhoneError();

    void setSubmitting(boolean enabled);

    void onSmsSent();

    void startCountdown();

    void focusCodeInput();
}
