/*
 * A single scrollable column of text rows that tracks one selected index. setItems and setOffset
 * rebuild the rows, placing offset blank rows before and after the items, and highlight colors the
 * selected row. scrollToItem moves both the selection and the scroll position, and a row tap does
 * the same and then notifies the listener. Scrolling by hand moves the rows but never changes
 * selectedIndex.
 */
package com.telbevik.keycustomer.ui.store.delivery.time.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间滚轮的一列：上下各留 offset 个空行，中间一行为选中项；点某一行即选中它并通知监听者
 */
public class WheelOptionView extends ScrollView {
    private static final int ITEM_HEIGHT_DP = 36;

    private final LinearLayout column;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex;
    private OnItemSelectedListener listener;

    public WheelOptionView(Context context) {
        this(context, null);
    }

    public WheelOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
    }

    private int itemHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP, getResources().getDisplayMetrics());
    }

    /**
     * 整列的高度：选中行加上下空行
     */
    public int getWheelOptionViewHeight() {
        // For example, offset 2 gives five rows, or 180dp at 36dp each.
        return itemHeight() * (offset * 2 + 1);
    }

    public void setOffset(int offset) {
        this.offset = offset;
        rebuild();
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Shrinking the list clamps the selection to the last item. An empty list leaves it at 0,
        // where getSelectedItem returns null.
        if (selectedIndex >= items.size()) {
            selectedIndex = Math.max(0, items.size() - 1);
        }
        rebuild();
    }

    /**
     * Returns the live backing list, so changes made through it skip rebuild and highlight.
     */
    public List<String> getItems() {
        return items;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    /**
     * 滚到第 index 项并选中它（不通知监听者）
     */
    public void scrollToItem(int index) {
        // Out-of-range indexes, including any index on an empty list, leave the selection and the
        // scroll position unchanged.
        if (index < 0 || index >= items.size()) {
            return;
        }
        selectedIndex = index;
        highlight();
        // With offset blank rows on top, scrolling down by index rows leaves the chosen item in
        // the middle row. For example, offset 2 and index 3 scroll three rows, which shows column
        // rows 3 to 7 with item 3 at row 5, the centre.
        scrollTo(0, index * itemHeight());
    }

    public WheelOptionView setOnWheelOptionViewListener(OnItemSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Rows are recreated from scratch each time, so every click listener captures an index that
     * matches the current items.
     */
    private void rebuild() {
        column.removeAllViews();
        for (int i = 0; i < offset; i++) {
            column.addView(row("", -1));
        }
        for (int i = 0; i < items.size(); i++) {
            column.addView(row(items.get(i), i));
        }
        for (int i = 0; i < offset; i++) {
            column.addView(row("", -1));
        }
        highlight();
    }

    private TextView row(String text, final int index) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight()));
        // Blank rows get index -1 and no click listener, so only real items can be chosen.
        if (index >= 0) {
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollToItem(index);
                    if (listener != null) {
                        listener.onItemSelected(WheelOptionView.this, index, items.get(index));
                    }
                }
            });
        }
        return tv;
    }

    private void highlight() {
        for (int i = 0; i < items.size(); i++) {
            // Item i is child i + offset because the leading blank rows come first.
            View v = column.getChildAt(i + offset);
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(i == selectedIndex ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
            }
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View picker, int index, String name);
    }
}
