/*
 * Shared, stateless dialog button listener that cancels the dialog on any button click, whatever
 * the button index.
 */
package com.telbevik.keycustomer;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
