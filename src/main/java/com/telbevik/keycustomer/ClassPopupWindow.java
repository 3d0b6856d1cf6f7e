/*
 * Shows every top-level class name as a tappable cell in a four-column grid inside a full-width
 * popup, with the current class highlighted. One TextView is inflated per name, and each is kept
 * in classViews in the same order, so an index into classViews equals the position in classNames.
 * A tap first moves the highlight through setSelection and then reports the position to the
 * listener. The window is focusable and outside-touchable and has an opaque white background, so a
 * tap outside the grid closes it.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部一级分类的下拉面板：四列排列分类名，当前分类高亮；点一个分类回调给页面
 */
public class ClassPopupWindow extends PopupWindow {
    public static final int COLUMNS = 4;

    public interface ClassPopupListener {
        void onClassHighlighted(View view, int position);

        void onClassSelected(View view, int position);
    }

    public final ClassPopupListener listener;
    public final GridLayout gridLayout;
    /**
     * Index i here is the view for classNames.get(i); setSelection relies on this match.
     */
    public final List<TextView> classViews = new ArrayList<>();
    public int selection;

    public ClassPopupWindow(Context context, List<String> classNames, int selection, final ClassPopupListener listener) {
        super(context);
        this.listener = listener;
        View root = LayoutInflater.from(context).inflate(R.layout.popup_category_class, null);
        gridLayout = root.findViewById(R.id.category_class_grid);
        gridLayout.setColumnCount(COLUMNS);
        // A null name list leaves the grid empty; the selection value is still stored.
        if (classNames != null) {
            for (int i = 0; i < classNames.size(); i++) {
                final int position = i;
                TextView classView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_category_class, gridLayout, false);
                classView.setText(classNames.get(i));
                classView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The highlight changes before the listener runs, so callbacks already see
                        // the new selection. The listener is not null-checked and must be non-null
                        // whenever a cell can be tapped.
                        setSelection(position);
                        listener.onClassHighlighted(v, position);
                        listener.onClassSelected(v, position);
                    }
                });
                gridLayout.addView(classView);
                classViews.add(classView);
            }
        }
        // This runs after all cells exist so that the initial highlight applies to them.
        setSelection(selection);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    /**
     * Only the view whose index equals selection is marked selected. For example, 2 with five
     * cells selects only the third cell, and an out-of-range value such as -1 clears every
     * highlight.
     */
    public void setSelection(int selection) {
        this.selection = selection;
        for (int i = 0; i < classViews.size(); i++) {
            classViews.get(i).setSelected(i == selection);
        }
    }
}
