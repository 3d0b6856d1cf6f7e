/*
 * A store detail row with three entries. It shows the review state of the license and the photos,
 * and hands each tap to a StoreActionListener. The listener is read when the tap happens, not at
 * bind time, so it may be set or replaced after binding; with no listener, taps do nothing.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.TextView;

import com.telbevik.keycustomer.router.MCRouterPath;
import com.telbevik.keycustomer.ui.store.detail.entity.StoreDetailsBean;

import java.util.List;

/**
 * 门店详情的入口：营业执照、门店照片、收货人管理
 */
public final class StoreActionItem extends AdapterItem<ItemViewHolder> {
    /**
     * The store details this row is bound from; its license and photo status codes feed
     * statusText.
     */
    public final StoreDetailsBean bean;
    public StoreActionListener listener;

    public StoreActionItem(StoreDetailsBean bean) {
        this.bean = bean;
    }

    public void setListener(StoreActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.key_customer_item_store_action;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ItemViewHolder(view, adapter);
    }

    /**
     * 证照、照片的审核状态文字
     */
    public static String statusText(int status) {
        // Codes 1, 2 and 3 map to reviewing, verified and rejected. Every other value, including 0
        // or a negative code, reads as not uploaded.
        switch (status) {
            case 1:
                return "审核中";
            case 2:
                return "已认证";
            case 3:
                return "未通过";
            default:
                return "未上传";
        }
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ItemViewHolder holder, int position, List<Object> payloads) {
        ((TextView) holder._$_findCachedViewById(R.id.tvLicenseStatus)).setText(statusText(bean.getLicense_status()));
        ((TextView) holder._$_findCachedViewById(R.id.tvStorePicStatus)).setText(statusText(bean.getStore_pic_status()));
        holder._$_findCachedViewById(R.id.llBusinessLicense).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The license status code is passed unchanged as modifyFlag, taken from the
                    // bean at tap time.
                    listener.onBusinessLicenseClick(v, bean.getLicense_status());
                }
            }
        });
        holder._$_findCachedViewById(R.id.llStorePictures).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStorePicturesClick(v);
                }
            }
        });
        holder._$_findCachedViewById(R.id.llGoodsReceiver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The receiver entry has no callback of its own; it goes through onWebUrlClick
                    // with a router URI built from the fixed order/receiver path.
                    listener.onWebUrlClick(v, MCRouterPath.Companion.createRouterUri("://order/receiver"));
                }
            }
        });
    }

    /**
     * Callbacks for the three entries; the view argument is the entry that was tapped.
     */
    public interface StoreActionListener {
        void onBusinessLicenseClick(View view, int modifyFlag);

        void onStorePicturesClick(View v);

        void onWebUrlClick(View v, String url);
    }
}
