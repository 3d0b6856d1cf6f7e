/*
 * Wraps a title-less, non-cancelable Dialog that shows privacy update text and an optional
 * effective date. Both buttons are wired once in the constructor and read the agree and disagree
 * listeners only when clicked. The setters may therefore be called before or after showDialog, and
 * a missing listener just leaves the dialog closed.
 */
package com.telbevik.keycustomer;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * 隐私政策更新提示：显示更新内容和生效日期，“同意”与“不同意”由调用方处理。
 * 两个按钮都先关闭对话框再回调。
 */
public class PrivacyUpdateDialog {
    private final Dialog dialog;
    private final TextView contentView;
    private final TextView validDateView;
    private View.OnClickListener agreeListener;
    private View.OnClickListener disagreeListener;

    public PrivacyUpdateDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_privacy_update);
        // Because it is non-cancelable, back presses and outside touches do not close it. Only a
        // button or dismissDialog does.
        dialog.setCancelable(false);
        contentView = dialog.findViewById(R.id.tv_privacy_update_content);
        validDateView = dialog.findViewById(R.id.tv_privacy_update_date);
        dialog.findViewById(R.id.tv_privacy_update_agree).setOnClickListener(v -> {
            // Dismiss comes first, so the dialog is already closed when the listener runs. The
            // disagree button works the same way.
            dialog.dismiss();
            if (agreeListener != null) {
                agreeListener.onClick(v);
            }
        });
        dialog.findViewById(R.id.tv_privacy_update_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            if (disagreeListener != null) {
                disagreeListener.onClick(v);
            }
        });
    }

    /**
     * 生效日期为空时不显示日期一行。
     */
    public void setContent(String content, String validDate) {
        contentView.setText(content);
        if (TextUtils.isEmpty(validDate)) {
            validDateView.setVisibility(View.GONE);
        } else {
            validDateView.setVisibility(View.VISIBLE);
            // The date is inserted into the home_privacy_update_valid_date string resource, which
            // is read through the dialog's own context.
            validDateView.setText(dialog.getContext().getString(R.string.home_privacy_update_valid_date, validDate));
        }
    }

    public void setOnAgreeListener(View.OnClickListener listener) {
        this.agreeListener = listener;
    }

    public void setOnDisagreeListener(View.OnClickListener listener) {
        this.disagreeListener = listener;
    }

    /**
     * Both showDialog and dismissDialog check isShowing first, so a repeated call does nothing.
     */
    public void showDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
