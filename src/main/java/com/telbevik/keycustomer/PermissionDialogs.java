/*
 * Shows a one-button dialog telling the user a permission is needed, then runs an optional
 * callback when the button is tapped.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * @Description: 权限申请
 */

public class PermissionDialogs {

    /**
     * The title goes into the content descriptor, while the permission name is used only to build
     * the message text.
     */
    public static void showPermissionRequest(Context context, String permission, String title, ConfirmCallback callback) {

        BaseBuilder pDes = new BaseBuilder();
        pDes.setStyle(3);
        pDes.setText(title);
        pDes.setId(13);
        // A null or empty permission falls back to a generic word, so the message always names
        // something.
        String message = "示例应用需要申请" + (TextUtils.isEmpty(permission) ? "权限" : permission);
        AlertDialogBuilder.DialogBuilder builder = AlertDialogBuilder.create(context);
        builder.setMessage(message)
                .setContent(pDes);

        DialogButton okButton = new DialogButton();
        okButton.setText("我知道了")
                .setId(14)
                .setClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The callback is optional; when it is null, tapping the button does
                        // nothing here.
                        if (callback != null) {
                            callback.confirm();
                        }
                    }
                });
        builder.addButton(okButton);
        builder.show();
    }


    public interface ConfirmCallback {
        void confirm();
    }
}
