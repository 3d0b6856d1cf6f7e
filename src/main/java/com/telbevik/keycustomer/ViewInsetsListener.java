package com.telbevik.keycustomer;

import android.view.View;

public interface ViewInsetsListener {
    /**
     * Receives the view's insets and returns the insets to apply.
     */
    ViewInsets onApplyInsets(View view, ViewInsets insets);
}
