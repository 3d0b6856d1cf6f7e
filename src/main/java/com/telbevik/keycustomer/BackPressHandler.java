/*
 * Callbacks for refresh state changes and for finishing; BaseFooter returns its FINISH_DELAY from
 * onFinish.
 */
package com.telbevik.keycustomer;

/**
 * 刷新布局的底部组件：随状态变化更新自己的显示
 */
public interface BackPressHandler {
    void onStateChanged(ComponentConfig config, RefreshState oldStatus, RefreshState newStatus);

    int onFinish(ComponentConfig config, boolean success);
}
