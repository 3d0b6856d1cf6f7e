/*
 * The top row of the store detail page. It shows the store name, group name and address from the
 * bean, and forwards taps on the store image to a StoreHeaderListener.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telbevik.keycustomer.ui.store.detail.entity.StoreDetailsBean;

import java.util.List;

/**
 * 门店详情页头部：门店名、所属集团、地址；点门店图进入门脸照
 */
public final class StoreHeaderItem extends AdapterItem<ItemViewHolder> {
    public final StoreDetailsBean bean;
    public StoreHeaderListener listener;

    public StoreHeaderItem(StoreDetailsBean bean) {
        this.bean = bean;
    }

    /**
     * May be called after binding, because the click handler reads the field only when the image
     * is tapped.
     */
    public void setListener(StoreHeaderListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.key_customer_item_store_header;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ItemViewHolder holder, int position, List<Object> payloads) {
        ((TextView) holder._$_findCachedViewById(R.id.tvStoreDetailName)).setText(bean.getStore_name());
        TextView group = (TextView) holder._$_findCachedViewById(R.id.tvStoreDetailGroup);
        group.setText(bean.getGroup_name());
        // A null or empty group name hides the line entirely (GONE), so no empty space is left
        // under the store name.
        group.setVisibility(TextUtils.isEmpty(bean.getGroup_name()) ? View.GONE : View.VISIBLE);
        ((TextView) holder._$_findCachedViewById(R.id.tvStoreDetailAddress)).setText(bean.getAddress());
        holder._$_findCachedViewById(R.id.ivStoreDetailImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // With no listener set, the tap is ignored.
                    listener.onStoreImgClick(v);
                }
            }
        });
    }

    public interface StoreHeaderListener {
        void onStoreImgClick(View v);

        void onToggleChanged(View v, boolean isOpen);
    }
}
