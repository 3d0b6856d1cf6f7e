package com.telbevik.keycustomer;

/**
 * PassXSwipeRefreshLayout 的下拉刷新与上拉加载回调
 */
public final class RefreshListener {

    private RefreshListener() {
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
