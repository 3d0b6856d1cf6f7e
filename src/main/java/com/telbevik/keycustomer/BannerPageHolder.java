/*
 * Two-step page contract: createView builds the view, then bindView fills it with one item.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.View;

/**
 * 轮播图一页：创建视图并绑定该页数据
 */
public interface BannerPageHolder<T> {
    View createView(Context context);

    void bindView(Context context, int position, T data);
}
