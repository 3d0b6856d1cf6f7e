/*
 * Contract for the bind-phone screen after third-party sign-in: setup, input checks that gate the
 * buttons, sending the SMS code, and binding by login type.
 */
package com.telbevik.keycustomer;

/**
 * 三方授权后绑定手机号的逻辑
 */
public interface PhonePresenter {
    void init();

    boolean isPhoneComplete();

    boolean isBindEnabled();

    boolean checkPhone();

    void requestCode(String imgCode, String type, String captchaToken, String authCode);

    void bindPhone(int loginType);
}
