package com.telbevik.keycustomer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：每个条目自己给出布局（即 view type）、创建并绑定 ViewHolder。
 */
public class ItemAdapter<T extends AdapterItem2> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<T> items = new ArrayList<>();

    public ItemAdapter(List<T> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    public List<T> getCurrentItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutRes();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterItem2 item = null;
        for (T candidate : items) {
            if (candidate.getLayoutRes() == viewType) {
                item = candidate;
                break;
            }
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (item == null) {
            throw new IllegalStateException("No item for view type " + viewType);
        }
        return item.createViewHolder(view, (ItemAdapter<AdapterItem2>) this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<Object>());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        items.get(position).bindViewHolder((ItemAdapter<AdapterItem2>) this, holder, position, payloads);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position >= 0 && position < items.size()) {
            items.get(position).onViewAttached((ItemAdapter<AdapterItem2>) this, holder, position);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position >= 0 && position < items.size()) {
            items.get(position).onViewDetached((ItemAdapter<AdapterItem2>) this, holder, position);
        }
    }

    public boolean addItem(T item) {
        return addItem(items.size(), item);
    }

    public boolean addItem(int position, T item) {
        if (item == null) {
            return false;
        }
        int at = Math.max(0, Math.min(position, items.size()));
        items.add(at, item);
        notifyItemInserted(at);
        return true;
    }

    public void add(T item) {
        addItem(item);
    }

    public boolean addItems(int position, List<T> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return false;
        }
        int at = Math.max(0, Math.min(position, items.size()));
        items.addAll(at, newItems);
        notifyItemRangeInserted(at, newItems.size());
        return true;
    }

    public void removeItem(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void removeAt(int position) {
        removeItem(position);
    }

    public void removeRange(int positionStart, int itemCount, Object payload) {
        int end = Math.min(items.size(), positionStart + itemCount);
        if (positionStart < 0 || positionStart >= end) {
            return;
        }
        items.subList(positionStart, end).clear();
        notifyItemRangeRemoved(positionStart, end - positionStart);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void clearItems() {
        clear();
    }

    public void clearAll() {
        clear();
    }

    public void updateDataSet(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<T> newItems) {
        updateDataSet(newItems);
    }

    public void replaceItems(List<T> newItems) {
        updateDataSet(newItems);
    }
}
