package com.telbevik.keycustomer;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Interface to be implemented by views which support compound drawable tinting through their own
 * APIs.
 */
public interface CompoundDrawableTintable {

    /**
     * Applies a tint to the compound drawable.
     *
     * @param tint the tint to apply.
     */
    void setSupportCompoundDrawablesTintList(ColorStateList tint);

    /**
     * Specifies the blending mode used to apply the tint specified by
     * {@link #setSupportCompoundDrawablesTintList(ColorStateList)} to the
     * compound drawable.
     *
     * @param tintMode the blending mode used to apply the tint.
     */
    void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode);
}
