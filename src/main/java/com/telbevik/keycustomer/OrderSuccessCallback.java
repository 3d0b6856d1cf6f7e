/*
 * Callback for a successful image verification that opens the order success page for the order id
 * given at construction.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.router.order.IKeyCustomerOrder;

public final class OrderSuccessCallback implements ImgVerifyDialog.ImgVerifyCallback {
    public final String orderId;

    @Override
    public final void onSuccess() {
        ServiceLocator.get(IKeyCustomerOrder.class).orderSuccess(orderId);
    }

    public OrderSuccessCallback(String orderId) {
        this.orderId = orderId;
    }
}
