/*
 * Row view for one pay-way group. It inflates its layout into itself, shows text set through
 * setTvPayMsg and setTvPayAmount, and reports its stored PayWayBean to a listener when its settle
 * button is tapped. The bean and the text are set separately, so setViewData does not change what
 * is shown.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.domain.PayWayBean;

/**
 * 分开结算弹窗里的一种支付方式：说明、件数和金额，右侧“去结算”
 */
public class PayWayItemView extends LinearLayout {

    public interface OnPayWaySelectListener {
        void onPayWaySelect(PayWayBean payWayBean);
    }

    public TextView tvPayMsg;
    public TextView tvPayAmount;
    public PayWayBean payWayBean;
    public OnPayWaySelectListener listener;

    public PayWayItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_pay_way_select, this, true);
        tvPayMsg = findViewById(R.id.pay_way_msg);
        tvPayAmount = findViewById(R.id.pay_way_amount);
        // 点“去结算”把这一组的支付方式交给监听者
        findViewById(R.id.pay_way_settle).setOnClickListener(v -> {
            // A tap before both setListener and setViewData have supplied non-null values does
            // nothing.
            if (listener != null && payWayBean != null) {
                listener.onPayWaySelect(payWayBean);
            }
        });
    }

    public void setListener(OnPayWaySelectListener listener) {
        this.listener = listener;
    }

    public void setTvPayMsg(String msg) {
        tvPayMsg.setText(msg);
    }

    /**
     * CharSequence keeps spans, such as the coloured amount built by PayWaySelectPopup.
     */
    public void setTvPayAmount(CharSequence amount) {
        tvPayAmount.setText(amount);
    }

    public void setViewData(PayWayBean payWayBean) {
        this.payWayBean = payWayBean;
    }
}
