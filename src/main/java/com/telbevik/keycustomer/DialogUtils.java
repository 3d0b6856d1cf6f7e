/*
 * Shows a message dialog with a single OK button.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 简单提示框
 */
public class DialogUtils {

    public static AlertDialog showAlert(Activity activity, String message) {
        // The OK button has no listener, so tapping it only dismisses the dialog; the shown dialog
        // is returned so callers can dismiss it themselves.
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_ok, null)
                .show();
    }
}
