/*
 * Holds a pointer icon typed as Object; getSystemIcon fills it only on API 24 (N) and above, and
 * otherwise holds null.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.os.Build;
import android.view.PointerIcon;

public final class PointerIconHolder {

    public Object icon;

    public PointerIconHolder(Object icon) {
        this.icon = icon;
    }


    public static PointerIconHolder getSystemIcon(Context context, int type) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new PointerIconHolder(PointerIcon.getSystemIcon(context, type));
        } else {
            // Callers must cope with a null icon on these older devices.
            return new PointerIconHolder(null);
        }
    }

    public Object getIcon() {
        return icon;
    }
}
