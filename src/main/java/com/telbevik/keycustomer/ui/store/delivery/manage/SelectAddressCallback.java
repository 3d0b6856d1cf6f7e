/*
 * Handles a tap on an address item. Unless the screen was opened from store detail, it records an
 * spm event for the address and finishes the activity with result code 1 and the chosen Address in
 * the result intent. When opened from store detail, taps do nothing.
 */
package com.telbevik.keycustomer.ui.store.delivery.manage;

import android.content.Intent;

import kotlin.Metadata;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.telbevik.keycustomer.ui.order.settlement.bean.SettleResult;

import java.net.URLEncoder;

@Metadata
public final class SelectAddressCallback extends Lambda implements Function1 {

    public final ReceiverListObserver this$0;

    @Override
    public Object invoke(Object o) {
        invoke((SettleResult.Address) o);
        return Unit.INSTANCE;
    }

    public final void invoke(SettleResult.Address current) {
        if (!GoodsReceiverManagerActivity.isActivityFromStoreDetail(this.this$0.activity)) {
            // Single-argument URLEncoder.encode uses the platform default charset; for example,
            // address "A B" gives addr:A+B, and address_id 42 gives n.27.163.42.
            String spmType = "addr:" + URLEncoder.encode(current.getAddress());
            this.this$0.activity.trackSpm(String.valueOf("n.27.163." + current.getAddress_id()), spmType);
            Intent intent = new Intent();
            intent.putExtra("KEY_SELECTED_RECEIVER_ID", current);
            this.this$0.activity.setResult(1, intent);
            this.this$0.activity.finish();
        }
    }

    public SelectAddressCallback(ReceiverListObserver observer) {
        super(1);
        this.this$0 = observer;
    }
}
