/*
 * Callback that receives a Toast through its single onToast method.
 */
package com.telbevik.keycustomer;

import android.widget.Toast;

public interface ToastCallback {
    void onToast(Toast toast);
}
