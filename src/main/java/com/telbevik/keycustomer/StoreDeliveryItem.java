/*
 * A read-only store detail row that shows the bean's expected delivery period text; it has no
 * listener and reacts to no taps.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.TextView;

import com.telbevik.keycustomer.ui.store.detail.entity.StoreDetailsBean;

import java.util.List;

/**
 * 门店的配送时效说明
 */
public final class StoreDeliveryItem extends AdapterItem<ItemViewHolder> {
    /**
     * The text is read from this bean on every bind, so changes to the bean show once the row is
     * bound again.
     */
    public final StoreDetailsBean bean;

    public StoreDeliveryItem(StoreDetailsBean bean) {
        this.bean = bean;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.key_customer_item_store_delivery;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ItemViewHolder holder, int position, List<Object> payloads) {
        ((TextView) holder._$_findCachedViewById(R.id.tvStoreExpectPeriod)).setText(bean.getExpect_period());
    }
}
