/*
 * Adapter observer that turns a full change, a range change or a range removal into a deferred
 * exposure check. Each of these posts a runnable to the RecyclerView with a 16 ms delay, so the
 * check runs later on the view's message queue instead of inside the adapter notification. The
 * runnable then calls the tracker's idle-scroll handler. Insertions and moves are not overridden,
 * so they schedule nothing.
 */
package com.telbevik.keycustomer;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 数据监听
 */
public final class ExposureDataObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerView recyclerView;
    public final ExposureTracker tracker;

    /**
     * Both references are read later by the posted runnables, which keep this observer rather than
     * copies of its fields.
     */
    public ExposureDataObserver(RecyclerView recyclerView, ExposureTracker tracker) {
        this.recyclerView = recyclerView;
        this.tracker = tracker;
    }

    /**
     * 数据整体变化
     */
    @Override
    public void onChanged() {
        recyclerView.postDelayed(
                new ChangedRunnable(this), 16); // 延迟 16 毫秒后再检测曝光
    }

    /**
     * 数据变化
     */
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        recyclerView.postDelayed(new RangeChangedRunnable(this), 16); // 延迟 16 毫秒后再检测曝光
    }

    /**
     * 移除数据
     */
    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        recyclerView.postDelayed(new RangeRemovedRunnable(this), 16); // 延迟 16 毫秒后再检测曝光
    }
}
