/*
 * Wraps three AccessibilityRecord setters so they can be called on any API level; each call is
 * silently dropped when the running platform is older than the setter it needs.
 */
package com.telbevik.keycustomer;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public class AccessibilityRecordCompat {

    public static void setMaxScrollXCompat(AccessibilityRecord record, int maxScrollX) {
        // Below this level the max scroll values are not set and no error is raised, so callers
        // need no version check of their own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            record.setMaxScrollX(maxScrollX);
        }
    }

    public static void setMaxScrollYCompat(AccessibilityRecord record, int maxScrollY) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            record.setMaxScrollY(maxScrollY);
        }
    }

    public static void setSourceCompat(AccessibilityRecord record, View source, int virtualDescendantId) {
        // Setting a source with a virtual descendant id needs this level; on older devices the
        // record's source is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            record.setSource(source, virtualDescendantId);
        }
    }
}
