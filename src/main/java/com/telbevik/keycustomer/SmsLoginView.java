/*
 * Page-side callbacks a code-login presenter drives: read phone and code, show errors, toggle
 * login, navigate.
 */
package com.telbevik.keycustomer;

/**
 * 短信验证码登录页
 */
public interface SmsLoginView {
    void onPhoneFormatError();

    void setLoginEnabled(boolean enabled);

    String getPhone();

    String getPhoneCode();

    void onCodeSent();

    void finishPage();

    void goBack();

    void setPhone(String phone);
}
