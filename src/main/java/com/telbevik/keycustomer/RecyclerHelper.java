/*
 * A single static setup step for the list's RecyclerView, run with its current items and a flag
 * for whether a search is waiting.
 */
package com.telbevik.keycustomer;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.List;

/**
 * 常购清单列表的 RecyclerView 设置
 */
public final class RecyclerHelper {

    private RecyclerHelper() {
    }

    /**
     * 关掉条目刷新时的闪烁动画（加减购会频繁重绑同一行）；有待执行的搜索时回到顶部
     */
    public static void setupRecycler(RecyclerView recyclerView, List<?> items, boolean pendingSearch) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // Scrolling is skipped for an empty list, since position 0 would not exist.
        if (pendingSearch && !items.isEmpty()) {
            recyclerView.scrollToPosition(0);
        }
    }
}
