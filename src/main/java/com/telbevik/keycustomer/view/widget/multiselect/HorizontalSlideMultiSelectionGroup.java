/*
 * Horizontally scrolling row of checkable children that supports multiple selection.
 * initContainer, run from onFinishInflate, picks or creates the single inner ViewGroup that holds
 * the items, then records each child's checked state in checkStates and gives it a click listener.
 * Clicks go through toggleSelection, which flips the child and reports every selected and
 * unselected view to the listener. addView, removeView and removeAllViews act on the inner
 * container and keep checkStates in step.
 */
package com.telbevik.keycustomer.view.widget.multiselect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 横向滑动多选容器
 */

public class HorizontalSlideMultiSelectionGroup extends HorizontalScrollView {
    public ViewGroup container;
    /**
     * Checked state of each registered child, used to build the lists handed to the listener; the
     * HashMap's iteration order, not layout order, sets the order of those lists.
     */
    public HashMap<View, Boolean> checkStates = new HashMap<>();
    /**
     * No-op default so toggleSelection can call the listener without a null check.
     */
    public OnMultiSelectListener listener = new OnMultiSelectListener() {
        @Override
        public void onSelectionChanged(List<View> selected, List<View> unselected) {
            // DO NOTHING
        }
    };

    public HorizontalSlideMultiSelectionGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalSlideMultiSelectionGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @SuppressWarnings({"unchecked", "WeakerAccess"})
    public void addView(final View child) {
        // Only the one-argument overload is redirected, and container must already be set by
        // initContainer. Adding the same view again just refreshes its map entry.
        if (!(child instanceof MultiSelectChild)) {
            throw new IllegalStateException("must add a MultiSelectChild");
        }
        container.addView(child);
        checkStates.put(child, ((MultiSelectChild) child).isChecked());
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSelection(child);
            }
        });
    }

    public final void initContainer() {
        if (getChildCount() > 0) {
            if (!(getChildAt(0) instanceof ViewGroup)) {
                throw new IllegalStateException("scroll view child must be a view group");
            } else {
                container = (ViewGroup) getChildAt(0);
            }
        } else {
            container = new LinearLayout(getContext());
            container.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // super.addView puts the new container directly in the scroll view, skipping the
            // MultiSelectChild check in this class's addView.
            super.addView(container);
        }
        if (container instanceof LinearLayout) {
            ((LinearLayout) container).setOrientation(LinearLayout.HORIZONTAL);
        }
        // Registers children declared inside the container in layout; any child that is not a
        // MultiSelectChild throws.
        for (int i = 0; i < container.getChildCount(); i++) {
            final View child = container.getChildAt(i);
            if (child instanceof MultiSelectChild) {
                checkStates.put(child, ((MultiSelectChild) child).isChecked());
            } else {
                throw new IllegalStateException("must add a MultiSelectChild");
            }
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleSelection(child);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    public final void toggleSelection(View view) {
        MultiSelectChild child = (MultiSelectChild) view;
        child.toggle();
        checkStates.put(view, child.isChecked());
        List<View> selected = new ArrayList<>();
        List<View> unselected = new ArrayList<>();
        // Rebuilds both lists from every entry: with A checked and B toggled on, selected holds A
        // and B, and unselected holds C.
        for (Map.Entry<View, Boolean> entry : checkStates.entrySet()) {
            if (entry.getValue()) {
                selected.add(entry.getKey());
            } else {
                unselected.add(entry.getKey());
            }
        }
        listener.onSelectionChanged(selected, unselected);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initContainer();
    }

    @Override
    public void removeAllViews() {
        // Empties only the container; the container itself stays as the scroll view's child.
        container.removeAllViews();
        checkStates.clear();
    }

    @Override
    public void removeView(View view) {
        container.removeView(view);
        checkStates.remove(view);
    }

    public void setOnMultiSelectListener(OnMultiSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setEnabled(enabled);
        }
    }

    /**
     * Marker type for items; toggle and isChecked come from Checkable.
     */
    public interface MultiSelectChild extends Checkable {}

    public interface OnMultiSelectListener {
        void onSelectionChanged(List<View> selected, List<View> unselected);
    }
}
