/*
 * Tunes how the app bar reacts to nested scrolling and flings. onNestedPreScroll records the
 * direction of the latest pre-scroll in scrollingDown, and onNestedFling reads it to set the sign
 * of the fling velocity. On a touch down, onInterceptTouchEvent fetches the parent behavior's
 * scroller by reflection and stops any running fling before normal handling.
 */
package com.telbevik.keycustomer.view.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * AppBarLayout 的 Behavior：按下时停止惯性滚动，并按最近的滚动方向修正 fling 速度。
 */
public final class FlingBehavior extends AppBarLayout.Behavior {

    /**
     * True only when the last nested pre-scroll had a positive dy; a dy of zero counts as not
     * down.
     */
    public boolean scrollingDown;

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads a field declared two classes above the runtime class of object; any failure, such as a
     * missing field, is printed and yields null.
     */
    public final Object getPrivateField(Object object, String fieldName) {
        Object result = null;
        try {
            Class c = object.getClass().getSuperclass().getSuperclass();
            Field field = c.getDeclaredField(fieldName);
            field.setAccessible(true);
            result = field.get(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child,
                     MotionEvent ev) {
        //防止appbar在手指触摸的时候还惯性滚动
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // If the lookup fails and returns null, the check below is skipped and the touch is
            // handled without aborting.
            final Object scroller = getPrivateField(this, "mScroller");
            if (scroller != null && scroller instanceof OverScroller) {
                ((OverScroller) scroller).abortAnimation();
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                 View target, float velocityX, float velocityY, boolean consumed) {
        // Forces the velocity sign to follow the last pre-scroll direction, e.g. 1200 while
        // scrollingDown is false becomes -1200.
        if (velocityY > 0 && !scrollingDown || velocityY < 0 && scrollingDown) {
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // Replaces the incoming flag: a first visible item at adapter position 5 gives true,
            // position 2 gives false.
            consumed = childAdapterPosition > 3;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                  View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        scrollingDown = dy > 0;
    }

}
