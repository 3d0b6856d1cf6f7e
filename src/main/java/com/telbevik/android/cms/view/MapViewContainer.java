/*
 * Wraps a map so that, from finger down until up or cancel, it asks its parents not to intercept
 * touches, then releases the request.
 */
package com.telbevik.android.cms.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 首页配送位置楼层里装地图的容器：手指按在地图上时不让外层列表拦截触摸，地图可以拖动和缩放；
 * 抬起或取消后恢复。
 */
public class MapViewContainer extends FrameLayout {

    public MapViewContainer(Context context) {
        super(context);
    }

    public MapViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // getParent is used without a null check, so the view must be attached when touched.
            // The request passes up the whole parent chain.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }
}
