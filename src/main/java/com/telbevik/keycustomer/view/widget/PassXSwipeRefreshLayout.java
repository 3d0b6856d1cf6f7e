/*
 * Adds load-more on top of HomePassXSwipeRefreshLayout. When a nested scrolling child is already
 * at its bottom and an upward drag still leaves vertical scroll unconsumed, onLoad fires once, and
 * loading stays true until the page calls setLoading(false). setOnRefreshListener adapts the
 * module's RefreshListener to the base listener type.
 */
package com.telbevik.keycustomer.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.telbevik.keycustomer.RefreshListener;

/**
 * 下拉刷新（横向滑动不拦截）加上拉加载：内容已到底仍继续上拉时回调 onLoad，setLoading(false) 后可再次触发
 */
public class PassXSwipeRefreshLayout extends HomePassXSwipeRefreshLayout {

    public RefreshListener.OnLoadListener loadListener;
    public boolean loading;
    /** 是否允许下拉进入二楼（本布局没有二楼，只记下页面的设置） */
    public boolean canSecondFloor = true;

    public PassXSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final RefreshListener.OnRefreshListener listener) {
        // A null listener clears the base listener instead of wrapping null.
        super.setOnRefreshListener(listener == null ? null : (OnRefreshListener) listener::onRefresh);
    }

    public void setOnLoadListener(RefreshListener.OnLoadListener listener) {
        this.loadListener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setIsCanSecondFloor(boolean canSecondFloor) {
        this.canSecondFloor = canSecondFloor;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // 子列表已滚到底、手指仍在上拉：触发一次加载
        if (dyUnconsumed > 0 && !loading && loadListener != null && !target.canScrollVertically(1)) {
            // The flag is set before the callback, so further nested-scroll events in the same
            // drag do not fire onLoad again.
            loading = true;
            loadListener.onLoad();
        }
    }
}
