/*
 * Behaves the same as CancelDialogClick: it cancels the clicked dialog whatever the button, and
 * one shared instance is reused because it holds no state.
 */
package com.telbevik.keycustomer.ui.store.detail;

import android.content.DialogInterface;

public final class CancelDialogClickAlt implements DialogInterface.OnClickListener {
    public static final CancelDialogClickAlt instance = new CancelDialogClickAlt();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
