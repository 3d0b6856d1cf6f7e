package com.telbevik.keycustomer;

import android.view.View;

/**
 * 视图与页面的绑定，以及点击事件的上报
 */
public interface EventUploader {

    /**
     * 页面视图创建后，绑定到该页面
     */
    void onBind(View view, PageInfo page);

    /**
     * 页面视图销毁前解除绑定
     */
    void onUnbind(View view);

    /**
     * 找到视图（或其父视图）所绑定的页面，没有返回 null
     */
    PageInfo findPage(View view);

    /**
     * 上报一个点击事件
     */
    void upload(ClickTrackEvent event);
}
