/*
 * List item for the refund amount row of a reconciliation detail: the adapter inflates the given
 * layout, createViewHolder looks up the amount text view once, and bindViewHolder writes the
 * stored amount behind a yuan sign.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 核对单详情中的退款金额行
 */
public class ReturnAmountItem extends AdapterItem<ReturnAmountItem.ViewHolder> {
    public final String returnAmount;

    public ReturnAmountItem(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_reconciliation_return_amount;
    }

    @Override
    public ViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ViewHolder holder, int position, List<Object> payloads) {
        // The amount string is shown as given, with no formatting; a null value would display as
        // ¥null.
        holder.amount.setText("¥" + returnAmount);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView amount;

        public ViewHolder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.tv_return_amount);
        }
    }
}
