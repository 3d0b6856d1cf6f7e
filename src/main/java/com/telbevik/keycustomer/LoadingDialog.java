/*
 * Untitled dialog showing the dialog_loading layout with an optional message line; whether that
 * line can ever appear is fixed at construction.
 */
package com.telbevik.keycustomer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 页面加载中的转圈对话框，可带一行文字
 */
public class LoadingDialog extends Dialog {
    private final TextView messageView;
    /**
     * When false, the message view stays GONE even after setMessage sets its text.
     */
    private final boolean showMessage;

    public LoadingDialog(Context context) {
        this(context, false);
    }

    public LoadingDialog(Context context, boolean showMessage) {
        super(context);
        this.showMessage = showMessage;
        // Must come before setContentView, as Android rejects window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        messageView = findViewById(R.id.tv_loading_message);
        messageView.setVisibility(showMessage ? View.VISIBLE : View.GONE);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(showMessage ? View.VISIBLE : View.GONE);
    }

    /**
     * 背景是否变暗
     */
    public void setDimEnabled(boolean dimEnabled) {
        Window window = getWindow();
        // With no window there is nothing to change, so the call is ignored.
        if (window != null) {
            if (dimEnabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }
}
