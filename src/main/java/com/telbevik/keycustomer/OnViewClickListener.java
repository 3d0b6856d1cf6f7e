/*
 * Callback receiving the clicked view together with a position value.
 */
package com.telbevik.keycustomer;

import android.view.View;

public interface OnViewClickListener {

    public void onClick(View v, int Position);
}
