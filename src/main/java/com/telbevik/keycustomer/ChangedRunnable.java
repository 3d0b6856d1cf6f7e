/*
 * Deferred task posted by the observer after a whole-data change; it replays an idle scroll state
 * on the observer's tracker.
 */
package com.telbevik.keycustomer;

import androidx.recyclerview.widget.RecyclerView;

public class ChangedRunnable implements Runnable {

    public final ExposureDataObserver observer;

    public ChangedRunnable(ExposureDataObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        Logger.log(
                "RecyclerView 监听数据变化，onScrollStateChanged SCROLL_STATE_IDLE");
        // Reuses the idle scroll callback as the trigger for rechecking exposure, passing the same
        // RecyclerView the observer watches.
        observer.tracker.onScrollStateChanged(observer.recyclerView, RecyclerView.SCROLL_STATE_IDLE);
    }
}
