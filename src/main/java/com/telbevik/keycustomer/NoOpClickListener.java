package com.telbevik.keycustomer;

import android.content.DialogInterface;

/**
 * A click listener for the auth alert dialog that does nothing.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    /**
     * Shared instance; a click runs no action beyond the dialog's own handling.
     */
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
