/*
 * Declares getters and setters for an image tint list and tint mode that implementing image views
 * expose.
 */
package com.telbevik.keycustomer;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface TintableImageView {
    ColorStateList getSupportImageTintList();

    void setSupportImageTintList(ColorStateList tintList);

    PorterDuff.Mode getSupportImageTintMode();

    void setSupportImageTintMode(PorterDuff.Mode tintMode);
}
