package com.telbevik.keycustomer;

import android.content.DialogInterface;

/**
 * 点击监听器 - 无操作
 *
 * A click listener for the auth alert dialog that does nothing, for buttons that should only close
 * the dialog without any further action.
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
