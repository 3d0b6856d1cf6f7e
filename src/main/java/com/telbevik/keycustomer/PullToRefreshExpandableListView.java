/*
 * Pull-to-refresh container whose content is a GoodsExpandableListView. It allows a pull to start
 * only when the list is scrolled fully to its first or last row. It also supplies an adapter base
 * class that routes child counts and child views through abstract "real" methods.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 可下拉/上拉刷新的商品分组列表（内容视图是 GoodsExpandableListView）
 */
public class PullToRefreshExpandableListView extends PullToRefreshBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context) {
        super(context);
    }

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        GoodsExpandableListView listView = new GoodsExpandableListView(context);
        listView.setId(android.R.id.list);
        return listView;
    }

    /**
     * Forwards to the inner list, since this container is a LinearLayout with no scroll listener
     * of its own.
     */
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        getRefreshableView().setOnScrollListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ExpandableListView list = getRefreshableView();
        // An empty list counts as scrolled to the top, so a pull can start.
        if (list.getChildCount() == 0) {
            return true;
        }
        // The list is at the top only when row 0 is visible and its top is not above the padding.
        // A partly scrolled first row returns false.
        return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ExpandableListView list = getRefreshableView();
        int count = list.getCount();
        // An empty adapter, or no rows laid out yet, counts as being at the bottom.
        if (count == 0 || list.getChildCount() == 0) {
            return true;
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        // The list is at the bottom only when its last row is visible and that row's bottom lies
        // within the list height minus the bottom padding.
        return list.getLastVisiblePosition() >= count - 1 && last.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }

    /**
     * 分组列表的数据源：子类给出每组真实的子项数与子项视图
     */
    public abstract static class BaseExpandableAdapter extends BaseExpandableListAdapter {

        public abstract int getRealChildrenCount(int groupPosition);

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        /**
         * Final, so subclasses implement only the real methods. The calls from ExpandableListView
         * pass straight through to them.
         */
        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }
    }
}
