/*
 * Base BaseAdapter that keeps its own copy of the items. getView reuses a recycled row when
 * isViewHolder accepts it, otherwise creates one, then resets it, binds the item and finally walks
 * the row's view tree. During that walk, every clickable view that has an id gets a listener that
 * forwards to onChildClick with the row's position and item.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表（ListView）的适配器骨架：子类创建、重置和绑定每行的 View，行内可点的子 View 被点时回调 onChildClick
 */
public abstract class CouponListDisplay<T, VH extends View> extends BaseAdapter {
    /**
     * This is a private copy, filled in the constructor and replaced wholesale by setData; null
     * input leaves it empty.
     */
    public final List<T> data = new ArrayList<>();
    public final Context context;
    public final BaseParams callback;

    public CouponListDisplay(List<T> list, Context context, BaseParams callback) {
        this.context = context;
        this.callback = callback;
        if (list != null) {
            data.addAll(list);
        }
    }

    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(final int position, View convertView, ViewGroup parent) {
        // isViewHolder guards the unchecked cast; a recycled view of another kind is ignored and a
        // new holder is created.
        VH holder = convertView != null && isViewHolder(convertView) ? (VH) convertView : createHolder(context);
        // The reset runs before binding so that state left over from a recycled row does not leak
        // into this row.
        resetHolder(holder);
        final T item = getItem(position);
        bindItem(position, holder, item);
        // Wiring happens after bindItem so clickable flags set while binding are seen; listeners
        // are replaced on every call with the current position.
        bindChildClicks(holder, position, item);
        return holder;
    }

    /**
     * 行内每个可点击的 View 都把点击交给 onChildClick
     */
    private void bindChildClicks(View view, final int position, final T item) {
        // The row root counts too. A clickable view without an id gets no listener, but its
        // children are still visited.
        if (view.isClickable() && view.getId() != View.NO_ID) {
            view.setOnClickListener(v -> onChildClick(position, new DataItem<>(position, item), v));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindChildClicks(group.getChildAt(i), position, item);
            }
        }
    }

    public abstract void bindItem(int pos, VH holder, T item);

    /**
     * Does nothing by default; subclasses override it to react to taps inside a row.
     */
    public void onChildClick(int pos, DataItem<T> item, View view) {
    }

    public abstract VH createHolder(Context context);

    public abstract boolean isViewHolder(View view);

    public abstract void resetHolder(VH holder);
}
