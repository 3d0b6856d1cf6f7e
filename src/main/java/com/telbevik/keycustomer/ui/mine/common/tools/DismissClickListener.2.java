package com.telbevik.keycustomer.ui.mine.common.tools;

import android.content.DialogInterface;

/**
 * One shared stateless instance. Any button using it only closes its dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener instance = new DismissClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
