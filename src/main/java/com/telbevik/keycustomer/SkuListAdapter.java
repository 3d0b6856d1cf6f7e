/*
 * Turns a list of SkuInfo entries into an expandable list: each group is drawn by one of three
 * view classes chosen by getGroupType, and its children are the group's SSU entries, each drawn by
 * an SsuView. updateData replaces the list, category and source tag, then asks the list to redraw.
 * The tracking prefixes, category, source tag and spec click listener are read from fields at bind
 * time, so changes show on the next redraw. If building a view throws, the error is logged and
 * reported, and null is returned for that row.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telbevik.keycustomer.domain.Category;
import com.telbevik.keycustomer.net.result.CategoryGoodsListResult.SkuInfo;
import com.telbevik.keycustomer.net.result.CategoryGoodsListResult.SsuInfo;

import java.util.ArrayList;
import java.util.List;

public class SkuListAdapter extends PullToRefreshExpandableListView.BaseExpandableAdapter {

    /**
     * The adapter keeps its own list; updateData copies entries into it rather than keeping the
     * caller's list.
     */
    public List<SkuInfo> skuList = new ArrayList<>();

    public Context context;
    public BaseParams callback;

    /**
     * These four prefixes go to single, group and child views, but package views never receive
     * them.
     */
    public String spmCodeA = "n.7.16.";
    public String spmCodeB = "n.7.17.";
    public String spmCodeC = "n.3420.6181.";
    public String spmCodeD = "n.7.98.";
    public Category category = null;
    public String sourceTag;

    public SkuListAdapter(Context context, BaseParams callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getGroupCount() {
        return skuList.size();
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // The child count is the size of the group's SSU list, so every group needs a non-null SSU
        // list.
        return skuList.get(groupPosition).getSsu_list().size();
    }

    @Override
    public SsuInfo getChild(int groupPosition, int childPosition) {
        return skuList.get(groupPosition).getSsu_list().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public SkuInfo getGroup(int groupPosition) {
        return skuList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // A package result takes precedence over SSU info: a group carrying both is drawn as a
        // package view, type 1.
        SkuInfo skuInfo = getGroup(groupPosition);
        if (skuInfo.getPackageGoodsResult() != null) {
            return 1;
        } else {
            // With no package result, a null SSU info gives type 0, drawn as a SingleSkuView; a
            // non-null one gives type 2, drawn as a GroupSkuView.
            return skuInfo.getSsuIfo() == null ? 0 : 2;
        }
    }

    @Override
    public int getGroupTypeCount() {
        // This must cover the three values getGroupType returns (0, 1 and 2) so that recycled
        // views are kept apart by type.
        return 3;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SkuInfo sku = getGroup(groupPosition);
        int groupType = getGroupType(groupPosition);
        if (groupType == 1) {
            PackageGoodsView view = null;
            try {
                // A recycled view is reused only when it has the matching class; otherwise a fresh
                // view is built.
                view = (convertView != null && convertView instanceof PackageGoodsView)
                        ? (PackageGoodsView) convertView
                        : new PackageGoodsView(context);
            } catch (Exception e) {
                // When construction throws, view stays null and the bind step is skipped.
                LogUtil.error(e);
                ErrorReporter.report(e);
            }

            if (null != view) {
                view.bindPackage(sku.getPackageGoodsResult(), sourceTag);
            }

            return view;
        } else if (groupType == 0) {
            SingleSkuView view = null;
            try {
                view = (convertView != null && convertView instanceof SingleSkuView)
                        ? (SingleSkuView) convertView
                        : new SingleSkuView(context);
            } catch (Exception e) {
                LogUtil.error(e);
                ErrorReporter.report(e);
            }

            if (null != view) {
                // The listener is attached on every bind, so a recycled view picks up the
                // adapter's current listener.
                view.setTrackPrefix(spmCodeA, spmCodeB, spmCodeC, spmCodeD);
                view.bind(context, callback, sku, groupPosition, isExpanded, sourceTag);
                view.setOnSpecClickListener(specClickListener);
            }

            return view;

        } else {
            GroupSkuView view = null;
            try {
                view = (convertView != null && convertView instanceof GroupSkuView)
                        ? (GroupSkuView) convertView
                        : new GroupSkuView(context);
            } catch (Exception e) {
                LogUtil.error(e);
                ErrorReporter.report(e);
            }

            if (null != view) {
                view.setTrackPrefixes(spmCodeA, spmCodeB, spmCodeC, spmCodeD);
                view.bind(context, callback, sku, groupPosition, isExpanded, category, sourceTag);
            }

            return view;
        }
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SsuInfo ssu = getChild(groupPosition, childPosition);
        SsuView view = null;
        try {
            view = (convertView != null && convertView instanceof SsuView)
                    ? (SsuView) convertView
                    : new SsuView(context);
        } catch (Exception e) {
            LogUtil.error(e);
            ErrorReporter.report(e);
        }
        if (null != view) {
            view.setTrackPrefixes(spmCodeA, spmCodeB, spmCodeC, spmCodeD);
            // Along with its own entry, the child view is given the whole group list and both
            // positions.
            view.bind(context, callback, ssu, skuList, groupPosition, childPosition, category, sourceTag);
        }
        return view;
    }

    public void updateData(List<SkuInfo> list, Category category, String sourceTag) {
        // Clearing and refilling keeps the same list object; a later change to the caller's list
        // does not reach the adapter until the next updateData call.
        skuList.clear();
        skuList.addAll(list);
        this.category = category;
        this.sourceTag = sourceTag;
        // The notification comes last so the redraw sees the new category and tag as well as the
        // new list.
        notifyDataSetChanged();
    }

    /**
     * This may be null; it is passed as is to single-SKU views on their next bind.
     */
    public SingleSkuView.SpecClickListener specClickListener;

    public void setSpecClickListener(SingleSkuView.SpecClickListener specClickListener) {
        this.specClickListener = specClickListener;
    }

}
