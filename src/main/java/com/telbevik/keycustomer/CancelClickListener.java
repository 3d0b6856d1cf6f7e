/*
 * Dialog button listener that does nothing; the send-code dialog in OrderDetailFragment uses it
 * for its cancel button.
 */
package com.telbevik.keycustomer;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
