/*
 * Single hook an implementer uses to refresh its extra state.
 */
package com.telbevik.keycustomer;

/**
 * 绑定手机号页的附加状态刷新
 */
public interface PresenterHolder {
    void refresh();
}
