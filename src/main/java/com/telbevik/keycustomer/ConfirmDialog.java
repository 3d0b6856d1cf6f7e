/*
 * Untitled, non-cancelable dialog whose two buttons each dismiss it first and then run their
 * callback. Back and outside taps do nothing, so one button must be chosen. Both callbacks must be
 * non-null because they are called without a check.
 */
package com.telbevik.keycustomer;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/**
 * 不同意隐私政策后的再确认：“再看看”回到隐私说明，“退出应用”退出
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, OnStartCallback startCallback, OnExitCallback exitCallback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        setCancelable(false);
        TextView back = findViewById(R.id.tv_confirm_back);
        TextView exit = findViewById(R.id.tv_confirm_exit);
        back.setOnClickListener(v -> {
            dismiss();
            startCallback.onStart();
        });
        exit.setOnClickListener(v -> {
            dismiss();
            exitCallback.onExit();
        });
    }
}
