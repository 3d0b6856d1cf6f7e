/*
 * Dialog button listener that does nothing; the cancel-order dialog in OrderDetailFragment uses it
 * for its second button.
 */
package com.telbevik.keycustomer;

import android.content.DialogInterface;

public final class ThinkAgainClickListener implements DialogInterface.OnClickListener {
    public static final ThinkAgainClickListener INSTANCE = new ThinkAgainClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
