/*
 * Builds a vertical footer for the sub-order list with a total line and, when present, a freight
 * line; it hides itself when there is no amount to show.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.domain.OrderDetail;
import com.telbevik.keycustomer.domain.OrderDetailAmountInfo;

/**
 * 订单详情子订单列表下的合计：子订单数、父订单合计金额与运费；没有父订单或金额时不显示
 */
public class OrderFooterView extends LinearLayout {

    public OrderFooterView(OrderDetail order, int orderCount, Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 12dp of padding on every side, converted to pixels for the current device.
        int padding = UiUtils.dpToPx(context, 12);
        setPadding(padding, padding, padding, padding);
        OrderDetailAmountInfo amount = order != null ? order.getOrder_amount() : null;
        if (amount == null) {
            // GONE with no children, so the footer takes no space; this also covers a null order.
            setVisibility(GONE);
            return;
        }
        TextView total = new TextView(context);
        // The format string receives the sub-order count and the total as formatted by
        // PriceFormatter.
        total.setText(context.getString(R.string.order_detail_footer_total, orderCount, PriceFormatter.format(amount.getTotal_amount())));
        addView(total);
        if (!TextUtils.isEmpty(amount.getFreight_fee())) {
            TextView freight = new TextView(context);
            // The freight fee is shown as given, without PriceFormatter, and only when it is
            // non-empty.
            freight.setText(context.getString(R.string.order_detail_footer_freight, amount.getFreight_fee()));
            addView(freight);
        }
    }
}
