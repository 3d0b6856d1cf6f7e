/*
 * Arranges children left to right and wraps them onto new lines when the row width runs out, like
 * flowing text. onMeasure measures each child, then, when the parent does not fix the height, asks
 * measureContentHeight for the total height of the wrapped lines. onLayout calls layoutChildren,
 * which walks the same children with the same fitting test and places them. With singleLine set,
 * both passes stop at the first child that does not fit, so later children are neither counted nor
 * positioned.
 */
package com.telbevik.keycustomer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AutoLinefeedLayout extends ViewGroup {
    /**
     * Read by both the measure and the layout pass, so a change through setSingleLine takes effect
     * on the next measure and layout.
     */
    public boolean singleLine = false;

    /**
     * Must mirror layoutChildren's wrapping so the measured height matches the placed lines;
     * like layout, it skips GONE children and counts left margins toward the width used.
     */
    public final int measureContentHeight(int widthSize) {
        int limitWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int contentHeight = getPaddingTop() + getPaddingBottom();
        int lineHeight = 0;
        // widthUsed holds the width still free on the current line and starts at the full inner
        // width.
        int widthUsed = limitWidth;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (child.getLayoutParams() instanceof MarginLayoutParams) {
                childWidth += ((MarginLayoutParams) child.getLayoutParams()).leftMargin;
            }
            // Example with a 300 px inner width, no margins and children 120x40, 120x50 and
            // 100x30: the first two fit, leaving 180 and then 60 free, with a line height of 50.
            // The third does not fit, so 50 is added and a new line starts with 200 free and
            // height 30. The final line adds 30, giving 80 plus padding.
            if (widthUsed >= childWidth) {
                widthUsed -= childWidth;
                lineHeight = Math.max(childHeight, lineHeight);
            } else {
                if (singleLine) {
                    break;
                } else {
                    contentHeight += lineHeight;
                    widthUsed = limitWidth;
                    lineHeight = 0;
                    // A child wider than the whole line still starts a line of its own; the free
                    // width then drops below zero, so the next child with a non-negative width
                    // wraps too.
                    widthUsed -= childWidth;
                    lineHeight = Math.max(childHeight, lineHeight);
                }
            }
        }
        // The last line is never closed inside the loop, so its height is added here; with no
        // visible children this adds 0 and the result is just the vertical padding.
        contentHeight += lineHeight;
        return contentHeight;
    }

    public final void layoutChildren() {
        int count = getChildCount();
        int limitWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int lineHeight = 0;
        // x and y are the next child's top-left corner inside the padding, and y advances by the
        // tallest child of each finished line.
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int widthUsed = limitWidth;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();
            int leftMargin = 0;
            if (child.getLayoutParams() instanceof MarginLayoutParams) {
                leftMargin = ((MarginLayoutParams) child.getLayoutParams()).leftMargin;
            }
            if (widthUsed >= childWidth + leftMargin) {
                layoutChild(child, x, y, childWidth, childHeight);
                widthUsed -= childWidth + leftMargin;
                lineHeight = Math.max(lineHeight, childHeight);
                x += childWidth + leftMargin;
            } else {
                if (singleLine) {
                    break;
                } else {
                    x = getPaddingLeft();
                    y += lineHeight;
                    widthUsed = limitWidth;
                    lineHeight = 0;
                    layoutChild(child, x, y, childWidth, childHeight);
                    widthUsed -= childWidth + leftMargin;
                    lineHeight = Math.max(lineHeight, childHeight);
                    x += childWidth + leftMargin;
                }
            }
        }
    }

    /**
     * Places the child at its measured size; margins other than the left one are not applied.
     */
    public final void layoutChild(View child, int x, int y, int width, int height) {
        child.layout(x, y, x + width, y + height);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // measureChild gives each child the parent's specs minus this view's padding, so every
            // child width is known before wrapping is computed.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int contentHeight = measureContentHeight(widthSize);
            // Forcing EXACTLY makes super.onMeasure take the wrapped content height as the view
            // height, even above an AT_MOST bound; an EXACTLY parent spec keeps its own height
            // instead.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }
}
