/*
 * Holds the item list and the set of checked positions for a TagFlowParent-based view. Subclasses
 * build each item's view in createItemView. Data changes reach the view only when notifyChanged
 * calls the registered OnChangedListener.
 */
package com.telbevik.keycustomer;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class BaseListAdapter<T> {
    public HashSet<Integer> checkedPositions = new HashSet<>();
    public List<T> items = new ArrayList<>();
    public OnChangedListener listener;


    /**
     * Clears first, so a null or empty argument leaves the adapter empty; the same list object is
     * kept and refilled.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
    }

    public abstract View createItemView(TagFlowParent tagFlowParent, int position, T item);

    public boolean isItemSelectable(int position, T item) {
        return false;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public HashSet<Integer> getCheckedPositions() {
        return checkedPositions;
    }

    /**
     * Calls the listener with no null check, so setListener must run before any change is
     * announced.
     */
    public void notifyChanged() {
        listener.onChanged();
    }

    public void setListener(OnChangedListener listener) {
        this.listener = listener;
    }

    public interface OnChangedListener {
        void onChanged();
    }
}
