/*
 * Item view that inflates layout_trial_sku_title_item_view into itself when constructed. bindData
 * ignores its item, and the nested TrialSkuTitleItem data class reports trialSkuTitle as its item
 * type.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.LayoutInflater;

public class TrialSkuTitleView extends BaseItemModel<TrialSkuTitleView.TrialSkuTitleItem> {
    @Override
    public void bindData(TrialSkuTitleItem trialSkuTitleItem) {
    }

    public TrialSkuTitleView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public final void inflateLayout(Context context) {
        // Passing this as the root attaches the inflated views to this view.
        LayoutInflater.from(context).inflate(R.layout.layout_trial_sku_title_item_view, this);
    }

    public static class TrialSkuTitleItem extends BaseItemModel.BaseItemData {
        @Override
        public BaseItemModel.ItemType getType() {
            return BaseItemModel.ItemType.trialSkuTitle;
        }
    }
}
