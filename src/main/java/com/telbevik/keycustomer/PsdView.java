/*
 * Contract for a password-change screen: its two entered passwords can be read and its confirm
 * button enabled or disabled.
 */
package com.telbevik.keycustomer;

/**
 * 修改密码页：两次输入的密码与确认按钮
 */
public interface PsdView {
    String getOldPassword();

    String getNewPassword();

    void setConfirmEnabled(boolean enable);
}
