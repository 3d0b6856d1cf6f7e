/*
 * Adds a switch to LinearLayoutManager that can veto scrolling on both axes.
 */
package com.telbevik.keycustomer.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 可关闭滚动的线性布局：嵌在外层列表里的子列表关掉自身滚动，由外层滚动
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {
    public boolean scrollEnabled = true;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // The flag can only turn scrolling off; orientation still decides through super which axis
        // may scroll.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
