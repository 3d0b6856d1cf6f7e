/*
 * Watches a RecyclerView's scrolling and calls the listener whenever a scroll step toward the end
 * (dy > 0) leaves the list unable to scroll further down.
 */
package com.telbevik.keycustomer;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表滑到底自动加载下一页：向上滑动到不能再往下滚时回调 onLoadMore。
 * 是否还有下一页、是否正在加载由回调方自己判断。
 */
public class LoadMoreHelper {

    /** 需要加载下一页 */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    private LoadMoreListener listener;

    public LoadMoreHelper(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // 只在向上滑（内容往下走）且已到底时触发
                if (dy > 0 && !rv.canScrollVertically(1) && listener != null) {
                    // This fires on every such scroll event at the bottom, so one fling may call
                    // it several times; with a null listener nothing happens.
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        setListener(listener);
    }
}
