/*
 * Copies this helper's visibility and elevation onto the views it references inside a parent
 * ConstraintLayout. parseAttributes only records whether android:visibility or android:elevation
 * appeared in the XML, and onAttachedToWindow applies each recorded kind to every referenced view
 * it finds; later setVisibility and setElevation calls go on to updateReferencedViews.
 */
package com.telbevik.keycustomer;

import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Layout elevation and visibility on arbitrary sets of views defined by their view ids
 */
public abstract class VisibilityElevationHelper extends ConstraintHelperBase {

    /**
     * 是否同步可见性
     */
    public boolean syncVisibility;
    /**
     * 是否同步标高
     */
    public boolean syncElevation;

    @Override
    public void parseAttributes(AttributeSet attrs) {
        super.parseAttributes(attrs);
        if (attrs != null) {
            // Only the presence of these attributes matters; their values are never read, so a
            // sync flag stays false when the attribute is absent.
            TypedArray a = getContext().obtainStyledAttributes(
                    attrs,
                    ConstraintStyleable.ConstraintLayout_Layout);
            final int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == ConstraintStyleable.ConstraintLayout_Layout_android_visibility) {
                    syncVisibility = true;
                } else if (attr == ConstraintStyleable.ConstraintLayout_Layout_android_elevation) {
                    syncElevation = true;
                }
            }
        }
    }

    protected VisibilityElevationHelper() {
        super(null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (syncVisibility || syncElevation) {
            ViewParent parent = getParent();
            // Nothing is synced unless the direct parent is a ConstraintLayout; ids with no
            // matching view there are skipped.
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout container = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = 0;
                // Below API 21 elevation stays 0, so only visibility can be synced there.
                if (Build.VERSION.SDK_INT >= 21) {
                    elevation = getElevation();
                }
                for (int i = 0; i < count; i++) {
                    View view = container.getViewById(ids[i]);
                    if (view != null) {
                        if (syncVisibility) {
                            view.setVisibility(visibility);
                        }
                        if (syncElevation && elevation > 0) {
                            if (Build.VERSION.SDK_INT >= 21) {
                                // Elevation is added to the view's current translationZ rather
                                // than replacing it, e.g. translationZ 2 and elevation 4 give 6.
                                view.setTranslationZ(view.getTranslationZ() + elevation);
                            }
                        }
                    }
                }
            }
        }
    }

    public void applyLayout(FlaggedGroup container, int widthMeasureSpec, int heightMeasureSpec) {
    }

    @Override
    public void setElevation(float elevation) {
        // updateReferencedViews runs after the superclass has applied the new value.
        super.setElevation(elevation);
        updateReferencedViews();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        updateReferencedViews();
    }
}
