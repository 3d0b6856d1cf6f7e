package com.telbevik.keycustomer;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Bottom sheet, full width and not dimmed. Listener codes: 0 cancel, 1 WeChat friend, 2 Moments.
 */
public class SharePopupWindow {
    public Context context;
    public OnShareClickListener shareListener;
    public DialogInterface.OnDismissListener dismissListener;

    public SharePopupWindow(Context context) {
        this.context = context;
    }

    public SharePopupWindow setShareListener(OnShareClickListener listener) {
        this.shareListener = listener;
        return this;
    }

    public void show() {
        View view = LayoutInflater.from(context).inflate(ShareLayouts.mc_share_ui_dialog, null);
        final AlertDialogBuilder.DialogBuilder b = AlertDialogBuilder.newBuilder(context, view);
        b.setGravity(Gravity.BOTTOM);
        b.setBackgroundColor(Color.WHITE);
        b.setWidthRatio(1.0f);
        b.setDimAmount(0.0f);
        b.setMargin(0);
        b.setCancelable(true);
        b.setCanceledOnTouchOutside(true);
        DialogButton cancelButton = new DialogButton().setText("取消").setTextColor(0xFF333333).setBackgroundColor(Color.WHITE);
        cancelButton.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (shareListener != null) {
                    shareListener.onShareTarget(0);
                }
            }
        });
        b.addButton(cancelButton);
        // The field is read when show() builds the sheet, so a listener set later does not reach a
        // sheet already shown.
        b.setOnDismissListener(dismissListener);

        final AlertDialogBuilder alertDialog = b.build();

        view.findViewById(ShareIds.wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the listener is told, for both share targets.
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

    public interface OnShareClickListener {
        /**
         * 0: 取消
         * 1: 分享到微信好友
         * 2: 分享到微信朋友圈
         */
        void onShareTarget(int shareTarget);// 0 取消 1 微信好友 2 朋友圈
    }
}
