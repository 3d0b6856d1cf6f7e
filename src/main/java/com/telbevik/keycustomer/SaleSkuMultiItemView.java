/*
 * Row for a promotional SKU that has several SSUs: the constructor inflates the layout and
 * registers clicks on the "more" text, bindData shows the SKU name and its SSU count, and onClick
 * sends a tracking event and then notifies the listener. The listener and the track prefix are set
 * separately and may be null.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;

/**
 * 有多个 SSU 的促销 SKU 行：名称和规格数，点“更多规格”交给 PurchaseItemListener.onExtraItemClick
 */
public class SaleSkuMultiItemView extends BaseItemModel<SaleSkuMultiItemView.SaleSkuItem> {

    public TextView nameView;
    public TextView moreView;
    public PurchaseItemListener listener;
    public String trackPrefix;

    public SaleSkuMultiItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_purchase_sale_sku_multi, this, true);
        nameView = findViewById(R.id.tv_sale_sku_name);
        moreView = findViewById(R.id.tv_sale_sku_more);
        registerClick(R.id.tv_sale_sku_more);
    }

    public void setListener(PurchaseItemListener listener) {
        this.listener = listener;
    }

    public void setTrackPrefix(String trackPrefix) {
        this.trackPrefix = trackPrefix;
    }

    @Override
    public void bindData(SaleSkuItem data) {
        SearchKeyWordResult.SkuListBean sku = data.getRawData();
        nameView.setText(sku.getName());
        // A null SSU list counts as 0, so the label can still be formatted.
        int count = sku.getSsu_list() == null ? 0 : sku.getSsu_list().size();
        moreView.setText(getResources().getString(R.string.purchase_sale_sku_more, count));
    }

    @Override
    public void onClick(int id) {
        // Tracking is skipped when there is no page, no tracker or no prefix; the event key is the
        // prefix followed by the SKU id, so prefix a_ and id 12 give a_12.
        PopTracker tracker = getPage() == null ? null : getPage().getTracker();
        if (tracker != null && trackPrefix != null) {
            EventBuilder builder = tracker.newEvent();
            builder.setEventKey(trackPrefix + getData().getRawData().getSku_id());
            builder.send();
        }
        // The listener is notified even when no event was sent.
        if (listener != null) {
            listener.onExtraItemClick(this);
        }
    }

    public static class SaleSkuItem extends BaseItemModel.BaseItemData<SearchKeyWordResult.SkuListBean> {
        @Override
        public BaseItemModel.ItemType getType() {
            return BaseItemModel.ItemType.saleSkuMulti;
        }
    }
}
