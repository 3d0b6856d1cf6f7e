/*
 * Builds the order info block in code: a title, an order-number line and, when known, an
 * order-time line, stacked vertically with 12dp padding on every side. A null order hides the view
 * and adds no rows.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.domain.OrderDetail;

/**
 * 订单详情底部的订单信息：订单编号与下单时间；没有订单时不显示
 */
public class OrderSummaryView extends LinearLayout {

    public OrderSummaryView(OrderDetail order, Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = UiUtils.dpToPx(context, 12);
        setPadding(padding, padding, padding, padding);
        if (order == null) {
            setVisibility(GONE);
            return;
        }
        TextView title = new TextView(context);
        title.setText(R.string.order_detail_summary);
        addView(title);
        TextView orderId = new TextView(context);
        // A null order id is formatted as an empty string rather than the text null.
        orderId.setText(context.getString(R.string.order_detail_order_id, order.getOrder_id() == null ? "" : order.getOrder_id()));
        addView(orderId);
        // Receive info must exist and its order time must be non-empty, so a blank time adds no
        // row.
        if (order.getReceive_info() != null && !TextUtils.isEmpty(order.getReceive_info().getOrder_time())) {
            TextView orderTime = new TextView(context);
            orderTime.setText(context.getString(R.string.order_detail_order_time, order.getReceive_info().getOrder_time()));
            addView(orderTime);
        }
    }
}
