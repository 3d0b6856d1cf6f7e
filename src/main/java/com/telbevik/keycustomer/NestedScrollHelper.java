package com.telbevik.keycustomer;

import android.view.View;
import android.view.ViewGroup;

/**
 * This class manages scroll axes for nested views.
 */
public class NestedScrollHelper {
    public int nonTouchAxes;
    public int touchAxes;

    public NestedScrollHelper(ViewGroup group) {
    }

    public int getAxes() {
        return touchAxes | nonTouchAxes;
    }

    public void onNestedScrollAccepted(View child, View target, int axes) {
        setNestedScrollAxes(child, target, axes, 0);
    }

    public void setNestedScrollAxes(View child, View target, int axes, int type) {
        // type 1 is a non-touch scroll
        if (type == 1) {
            nonTouchAxes = axes;
        } else {
            touchAxes = axes;
        }
    }

    public void onStopNestedScroll(View target) {
        resetNestedScrollAxes(target, 0);
    }

    public void resetNestedScrollAxes(View target, int type) {
        if (type == 1) {
            nonTouchAxes = 0;
        } else {
            touchAxes = 0;
        }
    }
}
