/*
 * Screen contract for binding a phone: the presenter reads the typed phone and code, enables or
 * disables binding, and starts the code countdown.
 */
package com.telbevik.keycustomer;

/**
 * 绑定手机号页
 */
public interface BindPhoneView {
    void showPhoneFormatError();

    void setBindEnabled(boolean enabled);

    String getPhoneNumber();

    String getPhoneCode();

    void onRequestCode();

    void onPresenterReady();

    void setPhoneNumber(String phone);

    void showCountDown();

    String getAuthCodeType1();

    String getAuthCodeType2();
}
