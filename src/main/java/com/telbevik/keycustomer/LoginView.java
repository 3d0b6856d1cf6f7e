/*
 * Lets a presenter read the entered phone and password, prefill the phone and enable or disable
 * the login button.
 */
package com.telbevik.keycustomer;

/**
 * 密码登录页：手机号、密码输入与登录按钮
 */
public interface LoginView {
    String getPhone();

    String getPassword();

    void setPhone(String phone);

    void setLoginEnabled(boolean enabled);
}
