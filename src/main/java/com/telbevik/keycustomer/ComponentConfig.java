/*
 * Callers use finishRefresh to end a running refresh and setEnableLoadMore to switch paging on or
 * off.
 */
package com.telbevik.keycustomer;

/**
 * 刷新布局交给头部/底部组件的接口：组件回调里可以用它结束刷新
 */
public interface ComponentConfig {
    void finishRefresh();

    void setEnableLoadMore(boolean enabled);
}
