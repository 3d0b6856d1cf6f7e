/*
 * RefreshHeaderView shows its own text only for ReleaseToRefresh, Refreshing and RefreshFinish;
 * all other states share the default text.
 */
package com.telbevik.keycustomer;

/**
 * 刷新布局的状态：下拉刷新的几个阶段与上拉加载的几个阶段
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish,
    LoadReleased
}
