/*
 * Non-instantiable holder for a callback interface; it contains no dialog code itself.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.domain.PayWayBean;

/**
 * 按支付方式分开结算时的选择回调（PayWaySelectPopup 选中一种支付方式后调用）
 */
public final class PayWayDialog {

    private PayWayDialog() {
    }

    public interface PayWayListener {
        void onPayWaySelected(PayWayBean payWayBean);
    }
}
