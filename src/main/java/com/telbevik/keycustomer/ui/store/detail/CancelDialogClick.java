/*
 * A dialog button listener that cancels the dialog it is attached to, whichever button was
 * pressed; one shared stateless instance serves every use.
 */
package com.telbevik.keycustomer.ui.store.detail;

import android.content.DialogInterface;

public final class CancelDialogClick implements DialogInterface.OnClickListener {
    public static final CancelDialogClick instance = new CancelDialogClick();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
