/*
 * Turns taps and long presses on a RecyclerView's items into callbacks. Each intercepted touch
 * event is fed to a GestureDetector. Its listener finds the child view under the touch point and
 * reports that view and its layout position to the OnItemClickListener.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemClickHelper implements RecyclerView.OnItemTouchListener {
    public GestureDetector gestureDetector;
    /**
     * May be null; both gesture callbacks check it before use.
     */
    public OnItemClickListener listener;

    public ItemClickHelper(Context context, final RecyclerView recyclerView, OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override // android.view.GestureDetector.SimpleOnGestureListener
            public void onLongPress(MotionEvent motionEvent) {
                // findChildViewUnder returns null for a press on empty space, and then no callback
                // fires.
                View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null && ItemClickHelper.this.listener != null) {
                    ItemClickHelper.this.listener.onItemLongClick(child, recyclerView.getChildLayoutPosition(child));
                }
            }

            @Override // android.view.GestureDetector.SimpleOnGestureListener
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Returning false on a miss leaves the tap unconsumed by the detector.
                if (child == null || ItemClickHelper.this.listener == null) {
                    return false;
                }
                ItemClickHelper.this.listener.onItemClick(child, recyclerView.getChildLayoutPosition(child));
                return true;
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Every event passes through the detector here. A true result claims the gesture for this
        // listener, and the empty onTouchEvent then ignores the events that follow.
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
