/*
 * An adapter row bound to one record, showing the preformatted time, status and payment amount
 * strings. Row clicks go to the listener given at construction. The holder looks up its three text
 * views once, when it is created, and each bind only resets their text and the click handler.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.ui.order.reconciliation.entity.ReconciliationRecordsBean;

import java.util.List;

/**
 * 核对记录列表的一行：申请时间、状态、金额，点击查看详情
 */
public class ReconciliationRecordItem extends AdapterItem<ReconciliationRecordItem.ViewHolder> {
    public final ReconciliationRecordsBean.RowsBean record;
    public final RecordItemListener listener;

    public interface RecordItemListener {
        /**
         * Called with the record's order id in the ruleId slot and the record's id in the amount
         * slot.
         */
        void onReconciliationClick(View view, int position, String ruleId, String amount);
    }

    public ReconciliationRecordItem(ReconciliationRecordsBean.RowsBean record, RecordItemListener listener) {
        this.record = record;
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_reconciliation_record;
    }

    @Override
    public ViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, final ViewHolder holder, final int position, List<Object> payloads) {
        holder.time.setText(record.getApply_time_str());
        holder.status.setText(record.getStatus_str());
        holder.amount.setText(record.getPayment_amount_str());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the item be built without a listener.
                if (listener != null) {
                    // position is the value captured at bind time, so after insertions without a
                    // rebind it can point to an outdated index.
                    listener.onReconciliationClick(v, position, record.getOrder_id(), record.getId());
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView time;
        public final TextView status;
        public final TextView amount;

        public ViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_apply_time);
            status = itemView.findViewById(R.id.tv_record_status);
            amount = itemView.findViewById(R.id.tv_payment_amount);
        }
    }
}
