/*
 * Bottom share panel built on AlertDialogBuilder. show inflates the layout and builds a fresh
 * full-width dialog. Its two target buttons and its cancel button report to shareListener as
 * targets 1, 2 and 0. The Callback constructor installs a listener that maps those codes to
 * Callback methods; otherwise setShareListener supplies one. dismiss and isShowing act on the most
 * recently shown dialog.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

public class SharePopupWindow {
    public Context context;
    public OnShareClickListener shareListener;
    /**
     * Read when show builds the dialog, so it must be set before show to take effect.
     */
    public DialogInterface.OnDismissListener dismissListener;

    public Callback callback;
    public AlertDialogBuilder dialog;

    public SharePopupWindow(Context context) {
        this.context = context;
    }

    /**
     * 网页分享用：面板的三个按钮分别回调 Callback
     */
    public SharePopupWindow(Context context, final Callback callback) {
        this.context = context;
        this.callback = callback;
        this.shareListener = new OnShareClickListener() {
            @Override
            public void onShareTarget(int shareTarget) {
                // Any code other than 1 or 2, including 0 from the cancel button, goes to
                // onCancelClick.
                if (shareTarget == 1) {
                    callback.onFriendClick();
                } else if (shareTarget == 2) {
                    callback.onFriendCircleClick();
                } else {
                    callback.onCancelClick();
                }
            }
        };
    }

    public boolean isShowing() {
        // False before the first show, since dialog is still null.
        return dialog != null && dialog.isShowing();
    }

    /**
     * 面板总在底部弹出，anchor 和位置参数只为与弹窗的调用方式一致
     */
    public void showAtLocation(View anchor, int gravity, int x, int y) {
        show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public SharePopupWindow setShareListener(OnShareClickListener listener) {
        this.shareListener = listener;
        return this;
    }

    public void show() {
        // Each call inflates the view again and builds a new dialog, replacing the reference kept
        // in dialog.
        View view = LayoutInflater.from(context).inflate(ShareLayouts.mc_share_ui_dialog, null);
        final AlertDialogBuilder.DialogBuilder b = AlertDialogBuilder.newBuilder(context, view);
        b.setGravity(Gravity.BOTTOM);
        b.setBackgroundColor(Color.WHITE);
        b.setWidthRatio(1.0f);
        // Zero dim leaves the page behind undarkened; a width ratio of 1.0 makes the panel span
        // the full width.
        b.setDimAmount(0.0f);
        b.setMargin(0);
        b.setCancelable(true);
        b.setCanceledOnTouchOutside(true);
        DialogButton cancelButton = new DialogButton().setText("取消").setTextColor(0xFF333333).setBackgroundColor(Color.WHITE);
        cancelButton.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The one-argument constructor leaves shareListener null, so every click checks it
                // first.
                if (shareListener != null) {
                    shareListener.onShareTarget(0);
                }
            }
        });
        b.addButton(cancelButton);
        b.setOnDismissListener(dismissListener);

        final AlertDialogBuilder alertDialog = b.build();
        dialog = alertDialog;

        view.findViewById(ShareIds.wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Target buttons close the panel before they report the choice.
                alertDialog.dismiss();
                if (shareListener != null) {
                    shareListener.onShareTarget(1);
                }
            }
        });

        view.findViewById(ShareIds.wxMoments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (shareListener != null) {
                    shareListener.onShareTarget(2);
                }
            }
        });
        alertDialog.show();
    }

    public interface Callback {
        void onCancelClick();

        void onFriendClick();

        void onFriendCircleClick();
    }

    public interface OnShareClickListener {
        /**
         * 0: 取消
         * 1: 分享到微信好友
         * 2: 分享到微信朋友圈
         */
        void onShareTarget(int shareTarget);// 0 取消 1 微信好友 2 朋友圈
    }
}
