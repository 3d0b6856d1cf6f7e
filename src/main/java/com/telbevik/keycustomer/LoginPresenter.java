/*
 * Password login contract with an input check and a login action.
 */
package com.telbevik.keycustomer;

/**
 * 密码登录逻辑
 */
public interface LoginPresenter {
    boolean isInputValid();

    void login();
}
