/*
 * Each item gets its tag view from createView. A single observer Runnable is how the bound layout
 * learns to rebuild, and setting a new observer replaces the old one.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签流的数据源：每个数据建一个标签视图；数据变化后 notifyDataChanged 让绑定的布局重建标签
 */
public abstract class BaseTagAdapter<T> {
    public final Context context;
    public final List<T> data = new ArrayList<>();
    /**
     * 紧凑模式：标签之间不留额外间距
     */
    public boolean compact;
    public Runnable observer;

    public BaseTagAdapter(Context context) {
        this.context = context;
    }

    public abstract View createView(int position);

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Does not notify by itself, so callers must call notifyDataChanged afterwards; a null list
     * just empties the data.
     */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public void setObserver(Runnable observer) {
        this.observer = observer;
    }

    public void notifyDataChanged() {
        // With no observer bound, the change signal is lost.
        if (observer != null) {
            observer.run();
        }
    }
}
