/*
 * Immutable request body that carries a single order id; @Keep stops code shrinking from removing
 * or renaming it.
 */
package com.telbevik.keycustomer.net.params;

import androidx.annotation.Keep;

/**
 * 只带订单id的请求参数
 */
@Keep
public class OrderIdParam {
    private String order_id;

    public OrderIdParam(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return order_id;
    }
}
