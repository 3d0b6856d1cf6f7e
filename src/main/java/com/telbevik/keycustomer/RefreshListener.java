package com.telbevik.keycustomer;

/**
 * 下拉到位松手后回调，刷新结束时调用 finishRefresh
 */
public interface RefreshListener {
    void onRefresh(RefreshLayoutView refreshLayout);
}
