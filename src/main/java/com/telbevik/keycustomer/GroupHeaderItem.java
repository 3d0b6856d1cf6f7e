/*
 * A list row that shows a group name in its header layout, bound through the ItemViewHolder's
 * cached view lookup.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class GroupHeaderItem extends AdapterItem<ItemViewHolder> {
    /**
     * 分组名称
     */
    public final String groupName;

    public GroupHeaderItem(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.key_customer_item_group_header;
    }

    /**
     * Any two GroupHeaderItem objects are equal whatever their groupName, and hashCode is the
     * class hash to match.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || (other != null && !!Intrinsics.areEqual(GroupHeaderItem.class, other.getClass()));
    }

    @Override
    public int hashCode() {
        return GroupHeaderItem.class.hashCode();
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ItemViewHolder(view, adapter);
    }

    /**
     * Does nothing when holder is null or the layout has no tvCompanyGroupName view.
     */
    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ItemViewHolder holder, int position, List<Object> list) {
        if (holder != null) {
            TextView textView = (TextView) holder._$_findCachedViewById(R.id.tvCompanyGroupName);
            if (textView != null) {
                textView.setText(groupName);
            }
        }
    }
}
