/*
 * Answers whether a child view can scroll up or down, deferring to delegate when one is set and
 * otherwise asking ScrollUtil with the stored touchPoint.
 */
package com.telbevik.keycustomer;

import android.graphics.PointF;
import android.view.View;

public class ChildScrollHelper implements ScrollChecker {

    public boolean isRecursive = true;
    public ScrollChecker delegate;
    public PointF touchPoint;

    @Override
    public boolean canChildScrollUp(View child) {
        if (delegate != null) {
            return delegate.canChildScrollUp(child);
        }
        return ScrollUtil.canScrollUp(child, touchPoint);
    }

    @Override
    public boolean canChildScrollDown(View child) {
        if (delegate != null) {
            return delegate.canChildScrollDown(child);
        }
        // isRecursive, true by default, is passed only to the downward check.
        return ScrollUtil.canScrollDown(child, touchPoint, isRecursive);
    }

}
