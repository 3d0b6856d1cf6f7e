/*
 * Three callback shapes for refresh: onRefresh receives the refresh layout itself, while the
 * nested interfaces take no arguments.
 */
package com.telbevik.keycustomer;

/**
 * 下拉刷新回调：刷新布局下拉到位松手后回调，刷新结束时调用 finishRefresh。
 * PassXSwipeRefreshLayout 的下拉刷新与上拉加载回调是其中的 OnRefreshListener / OnLoadListener。
 */
public interface RefreshListener {
    void onRefresh(RefreshLayoutView refreshLayout);

    interface OnRefreshListener {
        void onRefresh();
    }

    interface OnLoadListener {
        void onLoad();
    }
}
