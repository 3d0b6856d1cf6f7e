/*
 * An ExpandableListView whose expand and collapse methods are thin public wrappers over
 * expandGroup and collapseGroup for one group position.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 分类页的商品列表：商品为组，规格为组内子项，点规格按钮展开/收起
 */
public class GoodsExpandableListView extends ExpandableListView {

    public GoodsExpandableListView(Context context) {
        super(context);
    }

    public GoodsExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean expand(int groupPosition) {
        // Returns the platform's result, which is false when the group was already expanded.
        return expandGroup(groupPosition);
    }

    public boolean collapse(int groupPosition) {
        return collapseGroup(groupPosition);
    }
}
