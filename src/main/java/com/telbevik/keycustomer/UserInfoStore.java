/*
 * Lets the set-password logic read the entered password and turn the confirm button on or off.
 */
package com.telbevik.keycustomer;

/**
 * 设置密码页的输入与确认按钮
 */
public interface UserInfoStore {
    String getPassword();

    void setConfirmEnabled(boolean enable);
}
