/*
 * Builds its rows in code: a title, a line formatted from the name and phone, and then the
 * address. A null receiveInfo hides the view, and the padding is already set at that point.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.domain.OrderDetailReceiveInfo;

/**
 * 订单详情的收货信息：收货人、电话、地址；没有收货信息时不显示
 */
public class ReceiveInfoView extends LinearLayout {

    public ReceiveInfoView(OrderDetailReceiveInfo receiveInfo, Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = UiUtils.dpToPx(context, 12);
        setPadding(padding, padding, padding, padding);
        if (receiveInfo == null) {
            setVisibility(GONE);
            return;
        }
        TextView title = new TextView(context);
        title.setText(R.string.order_detail_receiver);
        addView(title);
        TextView person = new TextView(context);
        // A null name or phone becomes an empty string, so a missing value leaves its slot in the
        // format empty instead of printing null.
        person.setText(context.getString(R.string.order_detail_receiver_line,
                receiveInfo.getName() == null ? "" : receiveInfo.getName(),
                receiveInfo.getPhone() == null ? "" : receiveInfo.getPhone()));
        addView(person);
        TextView address = new TextView(context);
        address.setText(receiveInfo.getAddress());
        addView(address);
    }
}
