/*
 * Deferred task posted by the observer after an item range changes; it replays an idle scroll
 * state on the observer's tracker.
 */
package com.telbevik.keycustomer;

import androidx.recyclerview.widget.RecyclerView;

public class RangeChangedRunnable implements Runnable {

    public final ExposureDataObserver observer;

    public RangeChangedRunnable(ExposureDataObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        Logger.log(
                "RecyclerView 监听数据变化，onScrollStateChanged SCROLL_STATE_IDLE");
        // Uses the same idle-state call as the other two runnables, so each observed change leads
        // to one check.
        observer.tracker.onScrollStateChanged(observer.recyclerView, RecyclerView.SCROLL_STATE_IDLE);
    }
}
