/*
 * Single-method callback that receives a Context and a View.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.View;

public interface ViewActionListener {
    void onViewAction(Context context, View view);
}
