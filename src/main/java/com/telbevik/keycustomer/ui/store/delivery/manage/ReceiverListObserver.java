/*
 * Observes the receiver load result and turns it into either an error message or a refreshed
 * address list on GoodsReceiverManagerActivity. Checks run in order: a null result, a return code
 * other than 1, then empty data. Only a result that passes all three reaches the list rendering.
 */
package com.telbevik.keycustomer.ui.store.delivery.manage;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.telbevik.keycustomer.AddressItem;
import com.telbevik.keycustomer.ItemAdapter;
import androidx.lifecycle.Observer;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.net.params.GoodsReceiverResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.SettleResult;
import com.telbevik.keycustomer.view.widget.ErrorView;

import java.util.Iterator;
import java.util.List;

public final class ReceiverListObserver<T> implements Observer<GoodsReceiverResult> {
    public final GoodsReceiverManagerActivity activity;

    @Override
    public final void onChanged(GoodsReceiverResult it) {
        if (it == null) {
            activity.showError("加载失败，请稍后重试");
            return;
        } else if (it.getRet() != 1) {
            //返回码错误
            String message = "加载失败，请稍后重试";
            // The server's message replaces the fallback only when both the error object and its
            // msg are non-null; for example, ret 0 with error null shows the fallback text.
            com.telbevik.keycustomer.domain.Error error = it.getError();
            if (error != null) {
                String errorMsg = error.getMsg();
                if (errorMsg != null) {
                    message = errorMsg;
                }
            }

            activity.showError(message);
            return;
        } else if (it.getData() == null || it.getData().size() == 0) {
            //没有请求到收货人信息
            activity.showError("收货人信息为空");
            return;
        }

        //渲染列表
        GoodsReceiverManagerActivity.requireAdapter(activity).clear();
        // Clearing first matters because every onResume reloads, so rows would otherwise pile up;
        // each address then gets its own select and edit callbacks bound to this observer.
        Iterator iterator = it.getData().iterator();

        SettleResult.Address address;
        ItemAdapter itemAdapter;
        while (iterator.hasNext()) {
            address = (SettleResult.Address) iterator.next();
            itemAdapter = GoodsReceiverManagerActivity.requireAdapter(activity);
            itemAdapter.addItem(new AddressItem(address, new SelectAddressCallback(this), new EditAddressCallback(this)));
        }

        // Only the success path shows the list and hides any error view left from an earlier
        // failure.
        RecyclerView receiverList = (RecyclerView) activity.findCachedView(R.id.rvReceiverList);
        receiverList.setVisibility(View.VISIBLE);
        ErrorView errorView = (ErrorView) activity.findCachedView(R.id.errorView);
        errorView.setVisibility(View.GONE);
    }

    public ReceiverListObserver(GoodsReceiverManagerActivity activity) {
        this.activity = activity;
    }
}
