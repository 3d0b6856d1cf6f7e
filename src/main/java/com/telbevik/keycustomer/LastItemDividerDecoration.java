package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public final class LastItemDividerDecoration extends DividerItemDecoration {
    public boolean showLastItemOffset;

    public LastItemDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // When showLastItemOffset is false, the last item gets no offset.
        if (!this.showLastItemOffset) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            int itemCount = adapter != null ? adapter.getItemCount() : 0;
            // This compares the child's adapter position, not its index in the RecyclerView. With
            // no adapter the count is 0 and no item is treated as last.
            if (itemCount > 0 && recyclerView.getChildAdapterPosition(view) == itemCount - 1) {
                rect.setEmpty();
                return;
            }
        }
        super.getItemOffsets(rect, view, recyclerView, state);
    }
}
