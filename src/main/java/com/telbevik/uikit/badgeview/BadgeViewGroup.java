/*
 * Hosts one badge TextView in a ConstraintLayout. The badge is placed with layout params that are
 * built on first use and then shared by every badge set later. On its first layout pass the view
 * turns off child clipping in its parent, so this view's content can draw past its own bounds. The
 * badge is a fixed square of badgeWidth dp when sizeMode is 0 and wrap-content otherwise; both
 * values are read only when the params are first built.
 */
package com.telbevik.uikit.badgeview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbevik.keycustomer.ResourceIds5;

public class BadgeViewGroup extends ConstraintLayout {

    /**
     * 0 selects the fixed square badge; the default 1 selects wrap-content.
     */
    public int sizeMode = 1;
    /**
     * In dp; converted with dpToPx only when topAndRightParams is first created.
     */
    public int badgeWidth = 8;
    public ConstraintLayout.LayoutParams badgeParams;
    public TextView badgeView;

    public ConstraintLayout.LayoutParams topAndRightParams;
    public ConstraintLayout.LayoutParams topAndMiddleParams;

    public BadgeViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableParentClipping(context);
    }

    /**
     * Builds the params once and returns the same cached instance afterwards, sized to wrap
     * content.
     */
    private ConstraintLayout.LayoutParams getTopAndMiddle() {
        if (topAndMiddleParams == null) {
            topAndMiddleParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            topAndMiddleParams.h = 0;
            topAndMiddleParams.j = 0;
            topAndMiddleParams.e = ResourceIds5.badge_view_guide_line_width_50;
        }
        return topAndMiddleParams;
    }


    /**
     * Cached after the first call, so changing sizeMode or badgeWidth later has no effect on the
     * returned params. With badgeWidth 8 and sizeMode 0 on a density 2.0 screen, the badge is 16
     * by 16 px.
     */
    private ConstraintLayout.LayoutParams getTopAndRight() {
        if (topAndRightParams == null) {
            if (sizeMode == 0) {
                topAndRightParams =
                        new ConstraintLayout.LayoutParams(dpToPx(badgeWidth), dpToPx(badgeWidth));
            } else {
                topAndRightParams =
                        new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            }
            // 0 constrains the side to the parent
            topAndRightParams.h = 0;
            topAndRightParams.j = 0;
            topAndRightParams.g = 0;
            topAndRightParams.e = 0;
        }
        return topAndRightParams;
    }


    public void setMaxNumber(int maxNumber) {
    }

    public void setPopColor(int color) {
    }

    public void setTextColor(int color) {
    }

    public void setStroke(boolean isStroke) {
    }

    public void setStrokeColor(int strokeColor) {
    }

    private void setupSelfLayout(final View parent) {
        parent.post(new Runnable() {
            @Override public void run() {
                System.out.println("BadgeViewGroup parent = " + parent.getWidth());

                ViewGroup.LayoutParams selfParams = BadgeViewGroup.this.getLayoutParams();
                selfParams.width = parent.getWidth();
                selfParams.height = parent.getHeight();

                BadgeViewGroup.this.setLayoutParams(selfParams);
            }
        });
    }

    /**
     * applyDimension scales by screen density and the cast truncates: 8 dp at density 2.75 gives
     * 22 px.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public final void disableParentClipping(final Context context) {
        // The listener removes itself after its first call, so the parent is changed only once;
        // the cast requires the parent to be a ViewGroup.
        this.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override public void onLayoutChange(View v, int left, int top, int right, int bottom, int
                    oldLeft, int oldTop, int oldRight, int oldBottom) {
                ViewParent parentView = BadgeViewGroup.this.getParent();
                if (parentView != null) {
                    ViewGroup parentGroup = (ViewGroup) parentView;
                    parentGroup.setClipChildren(false);
                }
                System.out.println("BadgeViewGroup parent = " + parentView);
                BadgeViewGroup.this.removeOnLayoutChangeListener(this);
            }
        });
    }

    public void setBadgeView(TextView textView) {
        if (textView == null) {
            return;
        }

        // Every badge reuses the same params object, so the first badge's placement applies to all
        // later ones.
        if (badgeParams == null) {
            badgeParams = getTopAndRight();
        }
        if (badgeView == null) {
            addView(textView, badgeParams);
        } else {
            // Detaches the previous badge from whatever parent holds it before adding the new one,
            // so only the latest badge stays in the layout.
            ViewGroup parentView = (ViewGroup) badgeView.getParent();
            if (parentView != null) {
                parentView.removeView(badgeView);
            }
            addView(textView, badgeParams);
        }
        this.badgeView = textView;
    }

    /**
     * Takes effect only if called before the first setBadgeView, because the params are cached at
     * that point.
     */
    public void setBadgeWith(int badgeWith) {
        this.badgeWidth = badgeWith;
    }

}
