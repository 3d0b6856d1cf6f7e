/*
 * A horizontally scrolling row of text tabs built from a list of names, with optional fading edges
 * and an optional arrow pinned at the right edge over the row. Clicking a tab first selects it,
 * which recolours all tabs and scrolls the chosen one toward the left edge, and then reports its
 * index to the callback. setDataWithDefaultStyle clears any selection, so a page must call
 * selectPosition after supplying names if one tab should start highlighted.
 */
package com.telbevik.keycustomer.view.widget.sliderbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 横向滑动的类目 tab 条：选中项橙色加粗并滚到可见处；可显示两侧渐隐和右侧的展开箭头
 */
public class MCPopSlidingTabView extends FrameLayout {

    public interface OnItemClickCallback {
        void onItemClick(View v, int index);
    }

    public HorizontalScrollView scrollView;
    public LinearLayout tabContainer;
    public TextView arrowView;
    public OnItemClickCallback itemClickCallback;
    /**
     * -1 means no tab is selected; it is reset to -1 on every new data set.
     */
    public int selectedIndex = -1;

    public MCPopSlidingTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(tabContainer);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        arrowView = new TextView(context);
        arrowView.setText("▼");
        arrowView.setVisibility(GONE);
        // The arrow is added after the scroll view, so the FrameLayout draws it on top of the tabs
        // at the right edge.
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setMarginLeft(int marginLeft) {
        // The cast holds because the scroll view was added with FrameLayout params, which extend
        // MarginLayoutParams.
        MarginLayoutParams lp = (MarginLayoutParams) scrollView.getLayoutParams();
        lp.leftMargin = marginLeft;
        scrollView.setLayoutParams(lp);
    }

    public void setOnItemClickCallback(OnItemClickCallback callback) {
        this.itemClickCallback = callback;
    }

    /**
     * 按名称重建全部 tab（默认样式：14dp 字，左右 12dp 内边距）
     */
    public void setDataWithDefaultStyle(List<String> names) {
        tabContainer.removeAllViews();
        selectedIndex = -1;
        // 12dp is converted to pixels; for example, at density 3.0 it gives 36px of horizontal
        // padding and 18px vertically.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < names.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(names.get(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setOnClickListener(v -> {
                // Selecting before the callback means the callback already sees the new
                // selectedIndex and styling.
                selectPosition(index);
                if (itemClickCallback != null) {
                    itemClickCallback.onItemClick(v, index);
                }
            });
            tabContainer.addView(tab);
        }
    }

    public void setGradientShow(boolean show) {
        scrollView.setHorizontalFadingEdgeEnabled(show);
    }

    public void setSelectArrowShow(boolean show) {
        arrowView.setVisibility(show ? VISIBLE : GONE);
    }

    public void selectPosition(int position) {
        // Out-of-range positions, including -1 or any position before names are set, are ignored
        // and keep the previous styling.
        if (position < 0 || position >= tabContainer.getChildCount()) {
            return;
        }
        selectedIndex = position;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? Color.parseColor("#F45E33") : Color.parseColor("#333333"));
            tab.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        }
        final View target = tabContainer.getChildAt(position);
        // Posting defers the scroll until after layout, so getLeft is valid even for tabs added
        // just before. The scroll view limits the scroll to its range, so the last tabs may not
        // reach the left edge.
        scrollView.post(() -> scrollView.smoothScrollTo(target.getLeft(), 0));
    }
}
