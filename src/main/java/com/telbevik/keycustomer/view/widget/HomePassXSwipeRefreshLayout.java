/*
 * SwipeRefreshLayout that stops intercepting a gesture once the finger has moved sideways more
 * than the system touch slop, so children that scroll horizontally receive it.
 */
package com.telbevik.keycustomer.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 横向滑动超过阈值时不拦截事件，交给子视图处理
 */
public class HomePassXSwipeRefreshLayout extends SwipeRefreshLayout {
    public int touchSlop;

    public float touchStartX;

    public HomePassXSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scaled per-device distance, in pixels, that a touch may drift before it counts as a
        // drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // 当拦截滑动时,手指横向滑动超过一定值取消刷新拦截,继续传递
                float x = event.getX();
                // With a slop of 16 px, for example, a move from x 100 to x 120 returns false.
                // Vertical distance is not compared here.
                if (Math.abs(x - touchStartX) > touchSlop) {
                    return false;
                }
                break;
        }
        // 默认拦截处理
        return super.onInterceptTouchEvent(event);
    }


}
