/*
 * Contract a login host implements so its fragments can toggle a loading indicator, report a code
 * request, and show two kinds of dialog, each with its own texts, confirm handler and confirm
 * color.
 */
package com.telbevik.keycustomer;

import android.view.View;

/**
 * 登录页宿主提供给各 Fragment 的能力：加载框、确认对话框、验证码请求
 */
public interface ActivityCallback {
    void showLoading();

    void hideLoading();

    /**
     * 验证码已请求（用户确认后发送语音验证码等）
     */
    void onRequestCode();

    void showDialog(String title, String content, String confirm, String cancel, View.OnClickListener onConfirm, int confirmColor);

    void showConfirmDialog(String title, String content, String confirm, String cancel, View.OnClickListener onConfirm, int confirmColor);
}
