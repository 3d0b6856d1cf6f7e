/*
 * RecyclerView adapter over TreeNode items, preceded by headerCount header positions; adapter
 * position p binds list index p - headerCount. An item gets a BinderFactory from
 * createBinderFactory the first time it is bound and then binds itself through onBind. Click
 * handling maps the tapped position through a PositionMapper, which by default returns the
 * position unchanged and treats every position as selectable. Subclasses must override
 * createBinderFactory and getItemViewType.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter2<T extends TreeNode> extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Number of leading adapter positions that hold no item; getItemCount adds it to the list size
     * and onBindViewHolder subtracts it.
     */
    public int headerCount;
    public List<T> items;
    public ItemClickListener clickListener;
    public ItemLongClickListener longClickListener;
    public PositionMapper positionMapper;

    public BinderFactory<T> createBinderFactory() {
        // provided by subclasses
        throw null;
    }

    public void setPositionMapper(PositionMapper positionMapper) {
        this.positionMapper = positionMapper;
    }

    /**
     * Sets a factory only when the item has none, so a factory set earlier is kept across rebinds.
     */
    public final void bindToAdapter(T item) {
        if (item.getBinderFactory() == null) {
            item.setBinderFactory(createBinderFactory());
        }
    }

    /**
     * Copies the elements into the adapter's own list instead of keeping the argument; a null
     * argument leaves the contents as they were, and no change notification is sent here.
     */
    public void replaceItems(List<T> items) {
        if (items != null) {
            getItems().clear();
            getItems().addAll(items);
        }
    }

    /**
     * Returns null for a position at or past the end of the list; a negative position is passed
     * straight to the list.
     */
    public T getItem(int position) {
        if (position < getItems().size())
            return getItems().get(position);
        else return null;
    }

    @Override
    public int getItemViewType(int position) {
        // provided by subclasses
        throw null;
    }

    @Override
    public int getItemCount() {
        // Reads the field directly, so a null list counts as empty without being created; for
        // example, 2 headers and 5 items give 7.
        return headerCount + (items == null ? 0 : items.size());
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = ItemViewHolder.create(parent.getContext(), parent, viewType);
        attachClickListeners(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Header positions give a negative index and are left unbound; with headerCount 2,
        // position 2 binds list item 0.
        int index = position - headerCount;
        if (index < 0) {
            return;
        }
        T item = getItems().get(index);
        bindToAdapter(item);
        item.onBind(holder, position, this);
    }

    public void setHeaderCount(int count) {
        headerCount = count;
    }

    public void attachClickListeners(final ItemViewHolder viewHolder) {
        // Skips holders whose view already has a click listener; in that case the long-click
        // listener is not attached either.
        if (!viewHolder.itemView.hasOnClickListeners()) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike onBindViewHolder, this path does not subtract headerCount; with the
                    // default mapper, the layout position is used as the list index unchanged.
                    int position = viewHolder.getLayoutPosition();
                    if (getPositionMapper().isSelectable(position)) {
                        position = getPositionMapper().toDataIndex(position);
                        if (clickListener != null) {
                            clickListener.onItemClick(viewHolder, getItem(position), position);
                        } else {
                            // With no registered listener, the item's own onClick handles the tap.
                            getItems().get(position).onClick();
                        }
                    }
                }
            });

            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = viewHolder.getLayoutPosition();
                    if (getPositionMapper().isSelectable(position)) {
                        position = getPositionMapper().toDataIndex(position);
                        if (longClickListener != null) {
                            // The listener's return value decides whether the long click is
                            // consumed; with no listener, or at an unselectable position, false is
                            // returned.
                            return longClickListener.onItemLongClick(viewHolder, getItem(position), position);
                        }
                    }
                    return false;
                }
            });
        }
    }

    public PositionMapper getPositionMapper() {
        // Created on first use, so a mapper passed to setPositionMapper afterwards replaces this
        // default.
        if (positionMapper == null) {
            positionMapper = new PositionMapper() {
                @Override
                public int toDataIndex(int positionOffset) {
                    return positionOffset;
                }

                @Override
                public boolean isSelectable(int positionOffset) {
                    return true;
                }
            };
        }
        return positionMapper;
    }

    public List<T> getItems() {
        // Creates the backing list on first use so callers can add to it without a null check.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public interface ItemClickListener {
        public void onItemClick(ItemViewHolder viewHolder, TreeNode item, int position);
    }

    public interface ItemLongClickListener {
        public boolean onItemLongClick(ItemViewHolder viewHolder, TreeNode item, int position);
    }

    public interface PositionMapper {
        boolean isSelectable(int positionOffset);

        int toDataIndex(int positionOffset);
    }
}
