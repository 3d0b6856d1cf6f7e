/*
 * A horizontal scroll view that also reports taps: a touch that ends close to where it began goes
 * to an optional listener instead of to the scroll handling.
 */
package com.telbevik.keycustomer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class OrderItemHorizontalScrollView extends HorizontalScrollView {


    public float downX = 0;
    public float downY = 0;
    public float upX = 0;
    public float upY = 0;
    public OnClickHorScrollListener clickListener;

    public OrderItemHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                upX = ev.getX();
                upY = ev.getY();
                // A move of at most 20 px on each axis counts as a tap. A down at (100, 50) and an
                // up at (115, 60) fire the listener, while an up at (130, 50) is a 30 px drag and
                // goes to super.
                if (Math.abs(downX - upX) <= 20 && Math.abs(downY - upY) <= 20) {
                    if (clickListener != null) {
                        clickListener.onItemClick();
                    }
                    // Returning without calling super keeps the scroll view from handling this up
                    // event.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }


    public void setOnClickHorScrollListener(OnClickHorScrollListener clickListener) {
        this.clickListener = clickListener;
    }


    public interface OnClickHorScrollListener {
        void onItemClick();
    }
}
