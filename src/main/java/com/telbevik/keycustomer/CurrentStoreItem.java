/*
 * Section header row in a store list that reads 当前门店 (current store) when currentStore is true and
 * 其他门店 (other stores) otherwise. equals treats any two instances as equal regardless of the flag,
 * and hashCode returns one constant for all instances, which keeps the two consistent.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class CurrentStoreItem extends AdapterItem<ItemViewHolder> {
    public final boolean currentStore;

    public CurrentStoreItem(boolean currentStore) {
        this.currentStore = currentStore;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Ignores currentStore, so a header with the flag flipped still counts as the same
            // item.
            return other != null && !(!Intrinsics.areEqual(CurrentStoreItem.class, other.getClass()));
        }
    }

    @Override
    public int hashCode() {
        return GroupHeaderItem.class.hashCode();
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ItemViewHolder holder, int position, List<Object> payloads) {
        if (this.currentStore) {
            ((TextView) holder._$_findCachedViewById(R.id.tvCurrentStoreTitle)).setText("当前门店");
        } else {
            ((TextView) holder._$_findCachedViewById(R.id.tvCurrentStoreTitle)).setText("其他门店");
        }

    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ItemViewHolder(view, adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.key_customer_item_current_store;
    }
}
