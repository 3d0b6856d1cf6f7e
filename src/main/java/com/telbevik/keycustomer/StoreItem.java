/*
 * One row in the store picker, showing the name and address, an unavailable label and a mark for
 * the current store. A tap on the row passes the store id to a callback. The row counts as
 * available only when both the group status and the store status equal "1".
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.TextView;

import com.telbevik.keycustomer.ui.store.select.bean.Company;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 门店列表中的一个门店：门店名、地址；集团或门店不可用时标出“暂不可用”。
 * 点击时把门店 id 交给 onStoreClick。
 */
public final class StoreItem extends AdapterItem<ItemViewHolder> {
    /**
     * Status of the group this store belongs to; only the exact string "1" counts as available.
     */
    public final String groupStatus;
    public final Company company;
    /**
     * 是否是当前选中的门店
     */
    public final boolean isCurrent;
    public final Function1<? super String, Unit> onStoreClick;

    public StoreItem(String groupStatus, Company company, boolean isCurrent, Function1<? super String, Unit> onStoreClick) {
        this.groupStatus = groupStatus;
        this.company = company;
        this.isCurrent = isCurrent;
        this.onStoreClick = onStoreClick;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.key_customer_item_store;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ItemViewHolder holder, int position, List<Object> payloads) {
        // Without a company, nothing is bound and no click handler is set.
        if (company == null) {
            return;
        }
        ((TextView) holder._$_findCachedViewById(R.id.tvStoreName)).setText(company.getName());
        ((TextView) holder._$_findCachedViewById(R.id.tvStoreAddress)).setText(company.getAddress());
        // 集团状态或门店状态不为 "1" 时不可用
        boolean available = "1".equals(groupStatus) && "1".equals(company.getStore_status());
        // Example: group "1" with store "0" shows the unavailable label. Null statuses also show
        // it, since "1".equals(null) is false.
        holder._$_findCachedViewById(R.id.tvStoreUnavailable).setVisibility(available ? View.GONE : View.VISIBLE);
        holder._$_findCachedViewById(R.id.ivStoreCurrent).setVisibility(isCurrent ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStoreClick != null) {
                    // The tap is forwarded even when the store is marked unavailable; availability
                    // only changes the label.
                    onStoreClick.invoke(company.getStore_id());
                }
            }
        });
    }
}
