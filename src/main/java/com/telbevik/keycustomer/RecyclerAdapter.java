/*
 * Extends ItemAdapter with a set of selected positions and a per-row click hook. setSelectMode
 * switches between none, single and multi selection. select adds a position and redraws the whole
 * list. onBindViewHolder attaches a click listener after the base bind whenever one is registered.
 */
package com.telbevik.keycustomer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 可选择的列表适配器：在 ItemAdapter 之上加条目点击与选中状态（单选模式下只保留一个选中项）
 */
public class RecyclerAdapter<T extends AdapterItem2> extends ItemAdapter<T> {
    public static final int MODE_IDLE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;

    /**
     * Stores positions, not items, so after items move or are removed a stored index refers to
     * whatever item now sits there.
     */
    private final Set<Integer> selected = new HashSet<>();
    private int selectMode = MODE_IDLE;
    private OnItemClickListener onItemClickListener;

    public RecyclerAdapter(List<T> items) {
        super(items);
    }

    public void setSelectMode(int mode) {
        this.selectMode = mode;
        if (mode == MODE_IDLE) {
            clearSelection();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void select(int position) {
        // Ignored in idle mode and for out-of-range indexes, e.g. 5 in a 5-item list.
        if (selectMode == MODE_IDLE || position < 0 || position >= getItemCount()) {
            return;
        }
        if (selectMode == MODE_SINGLE) {
            selected.clear();
        }
        selected.add(position);
        notifyDataSetChanged();
    }

    public boolean isSelected(int position) {
        return selected.contains(position);
    }

    /**
     * Only empties the set; call refresh to redraw rows that were showing as selected.
     */
    public void clearSelection() {
        selected.clear();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows moves made since binding;
                    // it is RecyclerView.NO_POSITION (-1) while an update is pending.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }
    }

    public interface OnItemClickListener {
        boolean onItemClick(View view, int position);
    }
}
