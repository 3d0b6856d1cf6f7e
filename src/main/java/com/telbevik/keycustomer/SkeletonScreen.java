/*
 * Swaps a RecyclerView between a shimmering placeholder adapter and the real one. The constructor
 * presets 10 items, shimmer on, duration 1000 and angle 20, and the setters adjust these before
 * show. hide installs whatever setAdapter stored, so setAdapter must come first. The showing flag
 * makes repeated hides harmless and tells the listener whether a swap happened.
 */
package com.telbevik.keycustomer;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表的加载骨架：show 时把列表的 adapter 换成若干个占位布局（ShimmerPlaceholderAdapter），
 * hide 时换回真实的 adapter。
 */
public class SkeletonScreen {
    private final RecyclerView recyclerView;
    private final ShimmerPlaceholderAdapter placeholderAdapter = new ShimmerPlaceholderAdapter();
    private RecyclerView.Adapter actualAdapter;
    /**
     * True from show until the next hide. show does not check it, so a second show only re-sets
     * the placeholder.
     */
    private boolean showing;

    public SkeletonScreen(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        placeholderAdapter.setItemCount(10);
        placeholderAdapter.setShimmerEnabled(true);
        placeholderAdapter.setShimmerDuration(1000);
        placeholderAdapter.setShimmerAngle(20);
    }

    public void setLoadLayout(int layoutRes) {
        placeholderAdapter.setLayoutId(layoutRes);
    }

    public void setShimmer(boolean shimmer) {
        placeholderAdapter.setShimmerEnabled(shimmer);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.actualAdapter = adapter;
    }

    public void setDuration(int duration) {
        placeholderAdapter.setShimmerDuration(duration);
    }

    /**
     * @param colorRes 颜色资源 id
     */
    public void setColor(int colorRes) {
        placeholderAdapter.setShimmerColor(ColorUtils.getColor(recyclerView.getContext(), colorRes));
    }

    public void setCount(int count) {
        placeholderAdapter.setItemCount(count);
    }

    public void show() {
        recyclerView.setAdapter(placeholderAdapter);
        showing = true;
    }

    public void hide(SkeletonHideListener listener) {
        // Read before the reset so the listener learns whether this call did the swap; for
        // example, two hides in a row report true and then false.
        boolean removing = showing;
        if (showing) {
            recyclerView.setAdapter(actualAdapter);
            showing = false;
        }
        if (listener != null) {
            listener.onHide(removing);
        }
    }
}
