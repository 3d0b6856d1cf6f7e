/*
 * A store detail row for delivery: POI name and address, detail address and daily receiving
 * window, each with its own tap target forwarded to a StoreAddressListener. Review badges come
 * from verify_fields, which may be absent; then no badge shows and the receiving-time tap does
 * nothing. The time strings and the verify object are captured at bind time, so a tap reports the
 * values shown.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telbevik.keycustomer.ui.store.detail.entity.StoreDetailsBean;

import java.util.List;

/**
 * 门店收货信息：收货地址（地图选点）、详细地址、每日收货时间；待审核的修改显示“审核中”
 */
public final class StoreAddressItem extends AdapterItem<ItemViewHolder> {
    public final StoreDetailsBean bean;
    public StoreAddressListener listener;

    public StoreAddressItem(StoreDetailsBean bean) {
        this.bean = bean;
    }

    public void setListener(StoreAddressListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.key_customer_item_store_address;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ItemViewHolder holder, int position, List<Object> payloads) {
        final StoreDetailsBean.VerifyFieldsBean verify = bean.getVerify_fields();
        StoreDetailsBean.VerifyFieldsBean.AddressBean address = verify != null ? verify.getAddress() : null;
        ((TextView) holder._$_findCachedViewById(R.id.tvStorePoiName)).setText(bean.getPoi_name());
        ((TextView) holder._$_findCachedViewById(R.id.tvStorePoiAddress)).setText(bean.getPoi_address());
        // The address status is a string, so only the exact text "1" shows the badge; null or any
        // other text hides it.
        holder._$_findCachedViewById(R.id.tvStoreAddrAuditing).setVisibility(address != null && "1".equals(address.getStatus()) ? View.VISIBLE : View.GONE);
        ((TextView) holder._$_findCachedViewById(R.id.tvStoreDetailAddr)).setText(bean.getAddress());

        StoreDetailsBean.VerifyFieldsBean.ReceiveStartTimeBean start = verify != null ? verify.getReceive_start_time() : null;
        StoreDetailsBean.VerifyFieldsBean.ReceiveStartTimeBean end = verify != null ? verify.getReceive_end_time() : null;
        // A missing start or end value becomes an empty string, so neither the text below nor the
        // listener ever receives null.
        final String startTime = start != null && start.getDb_value() != null ? start.getDb_value() : "";
        final String endTime = end != null && end.getDb_value() != null ? end.getDb_value() : "";
        TextView time = (TextView) holder._$_findCachedViewById(R.id.tvStoreReceiveTime);
        // Start "08:00" and end "18:00" show "08:00-18:00". An empty start blanks the whole text
        // even if an end exists, while an empty end gives "08:00-".
        time.setText(TextUtils.isEmpty(startTime) ? "" : startTime + "-" + endTime);
        // Only the start time's status is checked, and here the status is an int compared with 1,
        // unlike the address status string.
        holder._$_findCachedViewById(R.id.tvStoreTimeAuditing).setVisibility(start != null && start.getStatus() == 1 ? View.VISIBLE : View.GONE);

        holder._$_findCachedViewById(R.id.llStoreDeliveryAddr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStoreDeliveryAddrClick(v);
                }
            }
        });
        holder._$_findCachedViewById(R.id.llStoreDetailAddr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStoreDeliveryDetailAddrClick(v);
                }
            }
        });
        holder._$_findCachedViewById(R.id.llStoreReceiveTime).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without verify_fields there is nothing to hand to onDeliveryTimeSelected, so the
                // tap is ignored.
                if (listener != null && verify != null) {
                    listener.onDeliveryTimeSelected(v, startTime, endTime, verify);
                }
            }
        });
    }

    public interface StoreAddressListener {
        void onStoreDeliveryAddrClick(View v);

        void onStoreDeliveryDetailAddrClick(View v);

        void onDeliveryTimeSelected(View view, String startTime, String endTime, StoreDetailsBean.VerifyFieldsBean verifyFieldsBean);
    }
}
