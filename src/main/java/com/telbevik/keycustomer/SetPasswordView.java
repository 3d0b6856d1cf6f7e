/*
 * Set-password screen contract: UserInfoStore plus a way to leave the page.
 */
package com.telbevik.keycustomer;

/**
 * 设置密码页
 */
public interface SetPasswordView extends UserInfoStore {
    void goBack();
}
