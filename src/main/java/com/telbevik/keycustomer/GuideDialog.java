/*
 * Wraps a privacy-policy Dialog that is built lazily on first show. Each of the two buttons
 * dismisses the dialog and then calls whichever listener is set at click time, so listeners may be
 * set before or after create. Clicking agree invokes cancelListener, and clicking disagree invokes
 * confirmListener.
 */
package com.telbevik.keycustomer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * 首次启动的隐私政策说明：“同意”（cancel）后才初始化应用，“不同意”（confirm）交给宿主再确认
 */
public class GuideDialog {
    private final Context context;
    private Dialog dialog;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public GuideDialog(Context context) {
        this.context = context;
    }

    public void create() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_guide);
        // The dialog is not cancelable, so back presses and outside taps cannot close it; only the
        // two buttons do.
        dialog.setCancelable(false);
        TextView disagree = dialog.findViewById(R.id.tv_guide_disagree);
        TextView agree = dialog.findViewById(R.id.tv_guide_agree);
        disagree.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so the listener starts with this
            // dialog already closed.
            dialog.dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
        agree.setOnClickListener(v -> {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    public void show() {
        // create runs only once; later calls reuse the same dialog and its button wiring.
        if (dialog == null) {
            create();
        }
        dialog.show();
    }

    public void dismiss() {
        // Does nothing when the dialog was never created.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
