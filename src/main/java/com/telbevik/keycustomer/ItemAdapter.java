/*
 * Generic RecyclerView adapter whose rows supply their own layout, view holder and binding; the
 * adapter keeps the list, routes each callback to the item at that position and sends change
 * notifications. Footers are kept in a separate list and re-appended after every data set,
 * expandable items can be flattened depth-first on load, and a scroll listener tracks which
 * expandable row is the sticky header. items is public, so outside edits must be followed by a
 * notify call.
 */
package com.telbevik.keycustomer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：每个条目自己给出布局（即 view type）、创建并绑定 ViewHolder。
 */
public class ItemAdapter<T extends AdapterItem2> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Live backing list; getCurrentItems returns this same instance, not a copy.
     */
    public final List<T> items = new ArrayList<>();

    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter; null
     * starts empty.
     */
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
        // The item's layout resource is the view type, so all rows sharing a layout share one
        // holder pool.
        return items.get(position).getLayoutRes();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView passes only the view type, so the first item with that layout creates the
        // holder for every row of that type.
        AdapterItem2 item = null;
        for (T candidate : items) {
            if (candidate.getLayoutRes() == viewType) {
                item = candidate;
                break;
            }
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // Thrown when no current item uses this layout; inflation has already happened at this
        // point.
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
        // getAdapterPosition is -1 when the holder has no current position, which the range check
        // filters out.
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
        // Clamps the index into 0..size, e.g. with 3 items position 10 appends at 3 and -2 inserts
        // at 0.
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
        // end is clipped to the list size, e.g. 5 items, start 3, count 10 removes positions 3 and
        // 4 and notifies a range of 2; a negative or past-the-end start does nothing.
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

    /**
     * Replaces all content: new rows (flattened by addExpanded when expandAtStartUp is set), then
     * the footers, then a full refresh; the sticky header is reset so the next scroll reports it
     * again.
     */
    public void updateDataSet(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            if (expandAtStartUp) {
                addExpanded(newItems);
            } else {
                items.addAll(newItems);
            }
        }
        // 页脚总在列表最后
        items.addAll(footers);
        lastStickyHeader = -1;
        notifyDataSetChanged();
    }

    /**
     * Footer rows also live in items; this list lets updateDataSet re-append them and clearFooters
     * find them.
     */
    public final List<T> footers = new ArrayList<>();
    public RecyclerView recyclerView;

    /**
     * 列表尾部加一个页脚条目
     */
    public void addFooter(T footer) {
        footers.add(footer);
        items.add(footer);
        notifyItemInserted(items.size() - 1);
    }

    public void clearFooters() {
        if (footers.isEmpty()) {
            return;
        }
        // Footers are removed from items by equality, then forgotten, followed by a full refresh.
        items.removeAll(footers);
        footers.clear();
        notifyDataSetChanged();
    }

    /**
     * 把 position 处的条目滚到列表顶端
     */
    public void scrollToItem(int position) {
        if (recyclerView == null || position < 0 || position >= items.size()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only LinearLayoutManager can pin the row to the top with offset 0; other managers just
        // scroll until it is visible.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * 吸顶的分组头变化（分组头在列表中的位置）
     */
    public interface OnStickyHeaderChangeListener {
        void onStickyHeaderChange(int newPosition, int oldPosition);
    }

    /**
     * Flags read by updateDataSet, addExpanded and updateStickyHeader; lastStickyHeader is the
     * position last reported to listeners, -1 for none.
     */
    public boolean expandAtStartUp;
    public boolean stickyHeaders;
    public boolean displayHeadersAtStartUp;
    public int stickyHeaderElevation;
    public int lastStickyHeader = -1;
    public final List<OnStickyHeaderChangeListener> stickyHeaderListeners = new ArrayList<>();

    /**
     * 之后设置的数据里，可展开条目都展开（递归）
     */
    public void expandItemsAtStartUp() {
        expandAtStartUp = true;
    }

    @SuppressWarnings("unchecked")
    private void addExpanded(List<? extends AdapterItem2> list) {
        for (AdapterItem2 item : list) {
            if (displayHeadersAtStartUp && item instanceof SectionableItem) {
                AdapterItem2 header = ((SectionableItem) item).getHeader();
                if (!items.contains(header)) {
                    items.add((T) header);
                }
            }
            items.add((T) item);
            if (item instanceof ExpandableItem) {
                List<? extends AdapterItem2> sub = ((ExpandableItem<?>) item).getSubItems();
                if (sub != null) {
                    addExpanded(sub);
                }
            }
        }
    }

    public void setStickyHeaders(boolean sticky) {
        stickyHeaders = sticky;
    }

    public void setDisplayHeadersAtStartUp(boolean display) {
        displayHeadersAtStartUp = display;
    }

    public void setStickyHeaderElevation(int elevation) {
        stickyHeaderElevation = elevation;
    }

    public void addListener(Object listener) {
        if (listener instanceof OnStickyHeaderChangeListener) {
            stickyHeaderListeners.add((OnStickyHeaderChangeListener) listener);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // After every scroll the sticky header is recomputed from the first visible child.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                updateStickyHeader(rv);
            }
        });
    }

    /**
     * 吸顶时：第一个可见条目所属的分组头（它之前最近的可展开条目）变了就通知监听者
     */
    public void updateStickyHeader(RecyclerView recyclerView) {
        if (!stickyHeaders || recyclerView.getChildCount() == 0) {
            return;
        }
        // Adapter position of the topmost laid-out child; if it is -1 the loop below does not run
        // and nothing is reported.
        int first = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        int header = -1;
        // Walks backwards from the first visible row to the nearest ExpandableItem, e.g. items H0,
        // x, x, H3, x with first visible 4 gives 3.
        for (int i = Math.min(first, items.size() - 1); i >= 0; i--) {
            if (items.get(i) instanceof ExpandableItem) {
                header = i;
                break;
            }
        }
        // Listeners hear only real changes, with the previous position (-1 after a reset); no
        // expandable row at or above the top leaves the state as it was.
        if (header != -1 && header != lastStickyHeader) {
            int old = lastStickyHeader;
            lastStickyHeader = header;
            for (OnStickyHeaderChangeListener l : stickyHeaderListeners) {
                l.onStickyHeaderChange(header, old);
            }
        }
    }

    public void setItems(List<T> newItems) {
        updateDataSet(newItems);
    }

    public void replaceItems(List<T> newItems) {
        updateDataSet(newItems);
    }
}
