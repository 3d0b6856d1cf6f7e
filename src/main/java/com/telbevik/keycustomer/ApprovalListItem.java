/*
 * List item showing a reconciliation's approval history; each bind rebuilds a container of plain
 * TextViews, one per approval entry.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.ui.order.reconciliation.entity.ReconciliationDetailBean;

import java.util.List;

/**
 * 核对单详情中的审批进度：每条审批一行（时间、状态、说明）
 */
public class ApprovalListItem extends AdapterItem<ApprovalListItem.ViewHolder> {
    public final List<ReconciliationDetailBean.OrderInfoBean.ApprovalListBean> approvalList;

    public ApprovalListItem(List<ReconciliationDetailBean.OrderInfoBean.ApprovalListBean> approvalList) {
        this.approvalList = approvalList;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_reconciliation_approval_list;
    }

    @Override
    public ViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ViewHolder holder, int position, List<Object> payloads) {
        // Clearing first stops a recycled holder from stacking lines left by an earlier bind.
        holder.container.removeAllViews();
        for (ReconciliationDetailBean.OrderInfoBean.ApprovalListBean bean : approvalList) {
            TextView line = new TextView(holder.itemView.getContext());
            // Each line is the time, two spaces, the status, then two spaces and the description
            // only when it is non-null; an empty description still adds the spaces.
            line.setText(bean.getApply_time_str() + "  " + bean.getStatus_str()
                    + (bean.getDescription() == null ? "" : "  " + bean.getDescription()));
            holder.container.addView(line);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            // The container is looked up once per holder and reused on every bind.
            container = itemView.findViewById(R.id.ll_approval_list);
        }
    }
}
