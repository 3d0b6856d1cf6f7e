/*
 * Shows a single-SSU promotional SKU with the SSU row view; setTrackPrefix only forwards the
 * prefix to setDetailTrackPrefix.
 */
package com.telbevik.keycustomer;

import android.content.Context;

import com.telbevik.keycustomer.view.widget.purchase.PurchaseSaleSsuItemView;

/**
 * 只有一个 SSU 的促销 SKU 行：按 SSU 行显示，点击行的埋点用 SKU 的前缀
 */
public class SaleSkuSingleItemView extends PurchaseSaleSsuItemView {

    public SaleSkuSingleItemView(Context context) {
        super(context);
    }

    public void setTrackPrefix(String trackPrefix) {
        setDetailTrackPrefix(trackPrefix);
    }
}
