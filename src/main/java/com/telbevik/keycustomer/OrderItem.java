/*
 * One row of an agreement order list: the item holds an order bean and writes five of its fields
 * into item_agreement_order each time it is bound.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.TextView;

import com.telbevik.keycustomer.ui.agreement.management.entity.AgreementOrderBean;

import java.util.List;

/**
 * 协议相关订单的一行：订单号、下单时间、金额、状态、协议商品件数
 */
public final class OrderItem extends AdapterItem<BaseViewHolder> {
    /**
     * Set once in the constructor, so this row always shows the same bean.
     */
    public final AgreementOrderBean.OrderListBean order;

    public OrderItem(AgreementOrderBean.OrderListBean order) {
        this.order = order;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_agreement_order;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        // A plain holder; the views are looked up again in every bindViewHolder call.
        return new BaseViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, BaseViewHolder holder, int position, List<Object> payloads) {
        // Labels are built by string concatenation, so a null field shows as the text "null".
        // Payloads are ignored, so every bind rewrites all five views.
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tvOrderNum)).setText("订单号：" + order.getOrderId());
        ((TextView) v.findViewById(R.id.tvOrderTime)).setText("下单时间：" + order.getOrderTime());
        ((TextView) v.findViewById(R.id.tvOrderAmount)).setText("订单金额：¥" + order.getOrderAmount());
        ((TextView) v.findViewById(R.id.tvGoodsStatus)).setText(order.getStatusText());
        ((TextView) v.findViewById(R.id.tvOrderNumNum)).setText("协议商品" + order.getGoodsNum() + "件");
    }
}
