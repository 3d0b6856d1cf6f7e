/*
 * Shows an alert for too many login attempts; cancel only closes it, and the positive button runs
 * the supplied onConfirm action.
 */
package com.telbevik.keycustomer;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * 密码错误次数过多（2057）：提示改用一键登录/验证码登录
 */
public class RetryLoginDialog {
    public final Context context;
    public final Runnable onConfirm;

    public RetryLoginDialog(Context context, Runnable onConfirm) {
        this.context = context;
        this.onConfirm = onConfirm;
    }

    /**
     * Builds a new dialog on every call, so each call shows a separate dialog.
     */
    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(R.string.login_retry_too_many)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.login_retry_other_way, (dialog, which) -> onConfirm.run())
                .show();
    }
}
