/*
 * Lays out tag views from a BaseTagAdapter in rows. setAdapter registers rebuild as the adapter's
 * observer, and rebuild replaces every child with a fresh createView result. onMeasure and
 * onLayout walk the children with the same wrap rule: a tag moves to a new row when it would pass
 * the content width and the row already holds a tag. The same gap separates tags across and rows
 * down.
 */
package com.telbevik.keycustomer.ui.goodsdetail.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.telbevik.keycustomer.BaseTagAdapter;

/**
 * 自动换行的标签布局：子视图从左到右排列，放不下时换行；单行模式下只显示第一行放得下的标签
 */
public class AutoFlowLayout extends ViewGroup {
    public BaseTagAdapter<?> adapter;
    public boolean singleLine;
    public int spacing;

    public AutoFlowLayout(Context context) {
        this(context, null);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 4dp to pixels and truncates, for example to 11 at density 2.75. gap() halves
        // that to 5 for a compact adapter.
        spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        // Re-measures because single-line mode changes both the height and which tags are shown.
        requestLayout();
    }

    public void setAdapter(BaseTagAdapter<?> tagAdapter) {
        // tagAdapter must not be null, because setObserver is called on it directly.
        this.adapter = tagAdapter;
        tagAdapter.setObserver(new Runnable() {
            @Override
            public void run() {
                rebuild();
            }
        });
        rebuild();
    }

    public final void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.createView(i));
        }
    }

    public int gap() {
        return adapter != null && adapter.compact ? spacing / 2 : spacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit while measuring, so every tag counts toward
        // one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 check lets a tag wider than the row sit alone on its own row. Example:
            // with content width 100, gap 8 and tag widths 40, 40 and 30, x goes 48 then 96. Since
            // 96 + 30 > 100, the third tag moves down.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                // Single-line mode stops at the first overflow, so only the first row's width and
                // height are measured.
                if (singleLine) {
                    break;
                }
                height += lineHeight + gap();
                x = 0;
                lineHeight = 0;
                lines++;
            }
            x += w + gap();
            // x includes a trailing gap, so subtracting it gives the right edge of the last tag.
            widest = Math.max(widest, x - gap());
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final width, so tags measured as unbounded can still wrap here when the given
        // width is smaller.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        boolean hideRest = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                if (singleLine) {
                    // Once set, this stays set, so every later tag is hidden even if a narrower
                    // one would fit.
                    hideRest = true;
                }
                y += lineHeight + gap();
                x = 0;
                lineHeight = 0;
            }
            if (hideRest) {
                // Hidden tags stay children but get an empty frame at the top-left corner.
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + gap();
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
