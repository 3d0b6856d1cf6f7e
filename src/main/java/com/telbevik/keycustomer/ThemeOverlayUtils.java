/*
 * Builds a Context for a Material view that applies the view's materialThemeOverlay, taken from
 * its attributes or default styles, and then lays the view's own theme attribute back on top.
 * createThemedContext drives the two readers, and each one reads a TypedArray and recycles it
 * before returning.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayUtils {
    public static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};
    public static final int[] THEME_ATTRS = {16842752, R.attr.theme};

    public static int getThemeResId(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        // The first entry of THEME_ATTRS wins when both are set, and 0 means neither was found.
        return resourceId != 0 ? resourceId : resourceId2;
    }

    public static int getOverlayResId(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    public static Context createThemedContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int overlayResId = getOverlayResId(context, attributeSet, defStyleAttr, defStyleRes);
        // Only an appcompat ContextThemeWrapper already themed with the same overlay is reused as
        // it is, which avoids wrapping the same overlay twice.
        boolean alreadyApplied = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == overlayResId;
        if (overlayResId == 0 || alreadyApplied) {
            return context;
        }
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, overlayResId);
        int themeResId = getThemeResId(context, attributeSet);
        if (themeResId != 0) {
            // Applied with force true after the overlay, so the view's own theme values win
            // wherever both define an attribute.
            themedContext.getTheme().applyStyle(themeResId, true);
        }
        return themedContext;
    }
}
