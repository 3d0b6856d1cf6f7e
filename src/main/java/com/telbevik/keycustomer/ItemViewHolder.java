/*
 * View holder for ItemAdapter rows that keeps an optional back-reference to its adapter and
 * memoizes findViewById lookups per id, so repeated binds of a recycled holder skip the tree
 * search.
 */
package com.telbevik.keycustomer;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 条目的 ViewHolder，记住所属的 ItemAdapter，并缓存按 id 查到的子 View。
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    private final SparseArray<View> viewCache = new SparseArray<>();

    public ItemViewHolder(View view) {
        this(view, null);
    }

    public ItemViewHolder(View view, ItemAdapter adapter) {
        super(view);
        this.adapter = adapter;
    }

    public View getContentView() {
        return itemView;
    }

    /**
     * The cache lives as long as the holder and its itemView, so cached children stay the views of
     * this row.
     */
    public View _$_findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
