/*
 * Builds one child view per adapter item and rebuilds all of them whenever the adapter reports a
 * change through onChanged. setAdapter registers this layout as the adapter's listener and then
 * builds at once, so the views match the data from the start. Each tag's click goes to the
 * OnTagClickListener with the item position and this layout; placing the tags is left to
 * TagFlowParent.
 */
package com.telbevik.keycustomer.view.widget.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.telbevik.keycustomer.BaseListAdapter;
import com.telbevik.keycustomer.TagFlowParent;

/**
 * 标签流式布局：由 BaseListAdapter 给出每个标签的 View，数据变化（notifyChanged）时重建；点标签回调 OnTagClickListener
 */
public class TagFlowLayout extends TagFlowParent implements BaseListAdapter.OnChangedListener {
    private BaseListAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseListAdapter adapter) {
        this.adapter = adapter;
        // The adapter must be non-null here, because setListener is called on it before any check.
        adapter.setListener(this);
        onChanged();
    }

    public BaseListAdapter getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged() {
        // All views are removed first, so tags from old data never remain, even when the adapter
        // is now null.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The captured position stays correct because any data change rebuilds every tag with
            // fresh indices.
            final int position = i;
            View tag = adapter.createItemView(this, i, adapter.getItem(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        // The boolean returned by onTagClick is not used here.
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, TagFlowParent parent);
    }
}
