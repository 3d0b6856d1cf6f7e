/*
 * Looks up the category page's three state views once from a root view, so callers can show or
 * hide them directly. A view whose id is not under root is left null.
 */
package com.telbevik.keycustomer;

import android.view.View;

/**
 * 分类页整页状态：加载中、加载失败（可重试）与无分类
 */
public class StatusBinding {
    public final View loadingView;
    public final LoadStatusView loadStatusView;
    public final View emptyLayout;

    public StatusBinding(View root) {
        loadingView = root.findViewById(R.id.category_loading);
        loadStatusView = root.findViewById(R.id.category_load_status);
        emptyLayout = root.findViewById(R.id.category_empty);
    }
}
