/*
 * Stateless dialog-button listener that only dismisses the dialog it is attached to; INSTANCE and
 * instance are the same shared object.
 */
package com.telbevik.keycustomer.ui.mine.common.tools;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener INSTANCE = new DismissClickListener();
    public static final DismissClickListener instance = INSTANCE;

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
