package com.telbevik.keycustomer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
 * 另有：列表尾部的页脚条目；吸顶头部（实现 {@link StickyHeader} 的条目滚出顶部后画在列表顶端）；
 * 可展开条目（实现 {@link Expandable}，展开时其子条目紧跟其后显示）。
 */
public class ItemAdapter<T extends AdapterItem2> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 吸顶头部条目的标记 */
    public interface StickyHeader {
    }

    /** 可展开的条目：子条目 */
    public interface Expandable<S> {
        List<S> getSubItems();
    }

    /** 吸顶头部变了（新旧位置，没有时为 -1） */
    public interface OnStickyHeaderChangeListener {
        void onStickyHeaderChange(int newPosition, int oldPosition);
    }

    public final List<T> items = new ArrayList<>();
    private final List<T> footers = new ArrayList<>();
    private final List<OnStickyHeaderChangeListener> stickyListeners = new ArrayList<>();
    private RecyclerView recyclerView;
    private boolean stickyHeaders;
    private int stickyHeaderElevation;
    private boolean displayHeadersAtStartUp;
    private boolean expandAtStartUp;
    private int stickyPosition = RecyclerView.NO_POSITION;
    private final StickyHeaderDecoration stickyDecoration = new StickyHeaderDecoration();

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
            for (T item : newItems) {
                items.add(item);
                if (expandAtStartUp) {
                    addSubItemsOf(item, items);
                }
            }
        }
        // 页脚总在列表最后
        items.addAll(footers);
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private void addSubItemsOf(T item, List<T> into) {
        if (item instanceof Expandable) {
            List<T> subItems = ((Expandable<T>) item).getSubItems();
            if (subItems != null) {
                for (T sub : subItems) {
                    into.add(sub);
                    addSubItemsOf(sub, into);
                }
            }
        }
    }

    /** 列表尾部加一个页脚条目 */
    public void addFooter(T footer) {
        footers.add(footer);
        items.add(footer);
        notifyItemInserted(items.size() - 1);
    }

    public void clearFooters() {
        if (footers.isEmpty()) {
            return;
        }
        items.removeAll(footers);
        footers.clear();
        notifyDataSetChanged();
    }

    /** 把 position 处的条目滚到列表顶端 */
    public void scrollToItem(int position) {
        if (recyclerView == null || position < 0 || position >= items.size()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    /** 之后设置的数据里，可展开条目的子条目都展开显示 */
    public void expandItemsAtStartUp() {
        expandAtStartUp = true;
        if (!items.isEmpty()) {
            List<T> current = new ArrayList<>(items);
            current.removeAll(footers);
            updateDataSet(current);
        }
    }

    public void setStickyHeaders(boolean sticky) {
        this.stickyHeaders = sticky;
        if (recyclerView != null) {
            recyclerView.invalidateItemDecorations();
        }
    }

    /** 吸顶头部下方阴影的高度（dp） */
    public void setStickyHeaderElevation(int elevationDp) {
        this.stickyHeaderElevation = elevationDp;
    }

    /** 打开页面时列表顶端就是头部的，也画成吸顶 */
    public void setDisplayHeadersAtStartUp(boolean display) {
        this.displayHeadersAtStartUp = display;
    }

    public void addListener(OnStickyHeaderChangeListener listener) {
        if (listener != null) {
            stickyListeners.add(listener);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        this.recyclerView = rv;
        rv.addItemDecoration(stickyDecoration);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView rv) {
        rv.removeItemDecoration(stickyDecoration);
        this.recyclerView = null;
    }

    /** 第一个可见条目及其上方最近的头部位置 */
    private int findStickyPosition(RecyclerView rv) {
        if (rv.getChildCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        View first = rv.getChildAt(0);
        int firstPosition = rv.getChildAdapterPosition(first);
        if (firstPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        // 头部自己还完整地在顶端时不需要吸顶（除非要求一开始就显示）
        if (!displayHeadersAtStartUp && firstPosition == 0 && first.getTop() >= rv.getPaddingTop()) {
            return RecyclerView.NO_POSITION;
        }
        for (int i = Math.min(firstPosition, items.size() - 1); i >= 0; i--) {
            if (items.get(i) instanceof StickyHeader) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /** 把当前吸顶头部绑定到一个单独的 ViewHolder 上，画在列表顶端 */
    private final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
        private RecyclerView.ViewHolder headerHolder;
        private int headerViewType;
        private int boundPosition = RecyclerView.NO_POSITION;

        @Override
        public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView rv, @NonNull RecyclerView.State state) {
            int position = stickyHeaders ? findStickyPosition(rv) : RecyclerView.NO_POSITION;
            if (position != stickyPosition) {
                int old = stickyPosition;
                stickyPosition = position;
                for (OnStickyHeaderChangeListener listener : new ArrayList<>(stickyListeners)) {
                    listener.onStickyHeaderChange(position, old);
                }
            }
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int viewType = getItemViewType(position);
            if (headerHolder == null || headerViewType != viewType) {
                headerHolder = onCreateViewHolder(rv, viewType);
                headerViewType = viewType;
                boundPosition = RecyclerView.NO_POSITION;
            }
            View header = headerHolder.itemView;
            if (boundPosition != position) {
                onBindViewHolder(headerHolder, position);
                boundPosition = position;
            }
            int width = rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight();
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            // 下一个头部顶上来时把当前头部往上推
            int offset = 0;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                int childPosition = rv.getChildAdapterPosition(child);
                if (childPosition > position && childPosition < items.size()
                        && items.get(childPosition) instanceof StickyHeader) {
                    offset = Math.min(0, child.getTop() - header.getMeasuredHeight());
                    break;
                }
            }
            canvas.save();
            canvas.translate(rv.getPaddingLeft(), rv.getPaddingTop() + offset);
            header.draw(canvas);
            if (stickyHeaderElevation > 0) {
                int shadow = (int) (stickyHeaderElevation * rv.getResources().getDisplayMetrics().density);
                GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{Color.argb(40, 0, 0, 0), Color.TRANSPARENT});
                gradient.setBounds(0, header.getMeasuredHeight(), width, header.getMeasuredHeight() + shadow);
                gradient.draw(canvas);
            }
            canvas.restore();
        }
    }

    public void setItems(List<T> newItems) {
        updateDataSet(newItems);
    }

    public void replaceItems(List<T> newItems) {
        updateDataSet(newItems);
    }
}
