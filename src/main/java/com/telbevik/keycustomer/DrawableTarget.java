/*
 * Receiver of a drawable that takes bounds and a drawable and reports readiness.
 */
package com.telbevik.keycustomer;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
    void setBounds(int left, int top, int right, int bottom);

    void setDrawable(Drawable drawable);

    boolean isReady();
}
