/*
 * Callback that is given a view and a WindowInsetsCompat and returns a WindowInsetsCompat.
 */
package com.telbevik.keycustomer;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface ViewInsetsListener {
    WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets);
}
