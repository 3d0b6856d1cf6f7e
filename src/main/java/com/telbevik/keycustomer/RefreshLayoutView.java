package com.telbevik.keycustomer;

/**
 * 下拉刷新回调拿到的刷新布局
 */
public interface RefreshLayoutView extends ComponentConfig {
}
