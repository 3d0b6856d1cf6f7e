/*
 * Shows an explanation before a permission request, built through AlertDialogBuilder. The title
 * comes from the permission name, the message is the purpose text, and there are two buttons.
 * Cancel only dismisses the dialog. The go button dismisses it and then calls OnGoItListener,
 * where the caller starts the real request.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 申请权限前的说明弹框：“去开启”后由调用方发起系统权限申请
 */
public class PermissionDialog {
    private final Context context;
    private final String permissionName;
    private final String purpose;
    private final OnGoItListener listener;

    public interface OnGoItListener {
        void getGoItCallBack();
    }

    public PermissionDialog(Context context, String permissionName, String purpose, OnGoItListener listener) {
        this.context = context;
        this.permissionName = permissionName;
        this.purpose = purpose;
        this.listener = listener;
    }

    public void show() {
        AlertDialogBuilder.DialogBuilder builder = AlertDialogBuilder.with(context);
        builder.setTitle("需要" + permissionName + "权限");
        builder.setMessage(purpose);
        DialogButton cancel = new DialogButton();
        cancel.setText("取消");
        cancel.setClickListener(DialogButton.DISMISS_LISTENER);
        builder.addButton(cancel);
        DialogButton go = new DialogButton();
        go.setText("去开启");
        go.setClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is closed before the listener runs, so a system permission prompt
                // started there does not sit under it.
                dialog.dismiss();
                // The listener may be null; then the button only closes the dialog.
                if (listener != null) {
                    listener.getGoItCallBack();
                }
            }
        });
        builder.addButton(go);
        builder.build().show();
    }
}
