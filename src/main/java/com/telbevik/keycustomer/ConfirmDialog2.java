/*
 * Shows a confirm dialog built from a one- or two-button layout and fills its title, message and
 * button labels from the values given to the constructor. The constructor only stores values.
 * onCreate picks the layout from buttonMode, sets it as content and then calls bindViews, which
 * finds the views and wires the click listeners, so buttonMode must be set before the dialog is
 * created.
 */
package com.telbevik.keycustomer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ConfirmDialog2 extends Dialog {

    public String title;
    public String content;
    public String confirmText;
    public String cancelText;
    /**
     * Read in onCreate and bindViews. The constructor always sets TWO_BTN, so ONE_BTN takes effect
     * only if it is assigned before the dialog is first shown.
     */
    public ButtonMode buttonMode;
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    public Context context;
    /**
     * Passed straight to setTextColor, so it is a packed color int rather than a resource id.
     */
    public int confirmColor;

    public ConfirmDialog2(Context context, String title, String content, String confirmText, String cancelText, View.OnClickListener confirmListener, View.OnClickListener cancelListener, int confirmColor) {
        super(context, StyleIds2.DialogActivityTheme);
        this.context = context;
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.confirmColor = confirmColor;
        this.buttonMode = ButtonMode.TWO_BTN;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView;
        if (buttonMode == ButtonMode.ONE_BTN){
            contentView = LayoutInflater.from(context).inflate(LayoutIds2.mc_login_dialog_single_btn, null, false);
        }else {
            contentView = LayoutInflater.from(context).inflate(LayoutIds2.mc_login_dialog_double_btn, null, false);
        }
        setContentView(contentView);

        bindViews(contentView);

    }

    /**
     * Default cancel handler used when no cancelListener was given; cancel() closes the dialog.
     */
    private void onCancelClick(View v) {
        cancel();
    }

    public final void bindViews(View contentView) {

        TextView titleTv = contentView.findViewById(ViewIds2.dialog_title);
        titleTv.setText(title);

        TextView contentTv = contentView.findViewById(ViewIds2.dialog_content);
        contentTv.setText(content);

        Button confirmBtn = contentView.findViewById(ViewIds2.dialog_confirm_btn);
        confirmBtn.setText(confirmText);
        confirmBtn.setTextColor(confirmColor);
        confirmBtn.setOnClickListener(confirmListener);

        // The single-button layout is never searched for a cancel button, so cancelText and
        // cancelListener are ignored in ONE_BTN mode.
        if (buttonMode != ButtonMode.ONE_BTN){
            Button dialogCancelBtn = contentView.findViewById(ViewIds2.dialog_cancel_btn);
            dialogCancelBtn.setText(cancelText);
            if (cancelListener != null) {
                dialogCancelBtn.setOnClickListener(cancelListener);
            } else {
                dialogCancelBtn.setOnClickListener(this::onCancelClick);
            }
        }

    }


    public static enum ButtonMode{
        ONE_BTN,TWO_BTN
    }

}
