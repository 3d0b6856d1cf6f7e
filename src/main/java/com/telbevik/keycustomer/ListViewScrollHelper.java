/*
 * Adapts a ListView to AutoScroller. Vertical scrolls are handed to ListViewScroll.scrollListBy,
 * and horizontal scrolling is always reported as unavailable.
 */
package com.telbevik.keycustomer;

import android.widget.ListView;

public class ListViewScrollHelper extends AutoScroller {

    public final ListView listView;

    public ListViewScrollHelper(ListView listView) {
        super(listView);
        this.listView = listView;
    }


    @Override
    public void scrollBy(int x, int y) {
        // Only the y offset is applied; x is dropped.
        ListViewScroll.scrollListBy(listView, y);
    }


    @Override
    public boolean canScrollVertically(int direction) {
        final ListView s = this.listView;
        final int itemCount = s.getCount();
        if (itemCount == 0) {
            return false;
        }
        final int childCount = s.getChildCount();
        final int firstVisiblePosition = s.getFirstVisiblePosition();
        // One past the last visible position: first position 10 with 5 children gives 15, so with
        // itemCount 15 the last item is on screen.
        final int lastVisiblePosition = firstVisiblePosition + childCount;
        if (direction > 0) {
            // check if scrolling down
            if (lastVisiblePosition >= itemCount && s.getChildAt(childCount - 1)
                    .getBottom() <= s.getHeight()) {
                return false;
            }
        } else if (direction < 0) {
            // check if scrolling up
            if (firstVisiblePosition <= 0 && s.getChildAt(0).getTop() >= 0) {
                return false;
            }
        } else {
            // A zero direction is treated as not scrollable.
            return false;
        }
        return true;
    }


    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }
}
