/*
 * Turns touch events and scroll-position polling into three scroll states for a horizontal list,
 * and reports each change to a listener once. onTouchEvent marks dragging on every move. On
 * release it hands off to idleCheck, which re-posts itself on the supplied Handler every
 * CHECK_DELAY ms until the scroll offset stops changing. Without a Handler there is no polling, so
 * a release goes straight to IDLE. idleCheck reads the view's offset and calls the listener, so
 * the Handler has to post to the UI thread that delivers the touches.
 */
package com.telbevik.keycustomer.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 报告滚动状态的横向列表：手指拖动为 TOUCH_SCROLL，松手后仍在滚为 FLING，停下为 IDLE
 */
public class GoodsHorizontalScrollView extends HorizontalScrollView {

    public enum ScrollState {
        IDLE, TOUCH_SCROLL, FLING
    }

    public interface OnScrollStateChangedListener {
        void onScrollStateChanged(ScrollState state);
    }

    /** 两次检查之间的间隔，毫秒 */
    public static final int CHECK_DELAY = 50;

    public Handler handler;
    public OnScrollStateChangedListener listener;
    public ScrollState state = ScrollState.IDLE;
    public int lastScrollX = -1;

    public final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            // Two polls 50 ms apart with equal offsets count as stopped. Released at 300, the
            // first check sees 420, stores it and re-posts; the second check sees 420 again and
            // sets IDLE.
            if (getScrollX() == lastScrollX) {
                setState(ScrollState.IDLE);
            } else {
                lastScrollX = getScrollX();
                handler.postDelayed(this, CHECK_DELAY);
            }
        }
    };

    public GoodsHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Only real transitions are reported, so the many ACTION_MOVE events of one drag produce a
     * single TOUCH_SCROLL callback.
     */
    public final void setState(ScrollState newState) {
        if (state != newState) {
            state = newState;
            if (listener != null) {
                listener.onScrollStateChanged(newState);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                setState(ScrollState.TOUCH_SCROLL);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (handler != null) {
                    // FLING is reported even when the release leaves the list still; the first
                    // check then finds no movement and reports IDLE 50 ms later.
                    setState(ScrollState.FLING);
                    lastScrollX = getScrollX();
                    handler.postDelayed(idleCheck, CHECK_DELAY);
                } else {
                    setState(ScrollState.IDLE);
                }
                break;
            default:
                break;
        }
        // The state tracking only watches the touches; the scrolling itself is still done by the
        // superclass.
        return super.onTouchEvent(ev);
    }
}
