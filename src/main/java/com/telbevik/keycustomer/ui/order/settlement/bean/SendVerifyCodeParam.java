/*
 * Request bean holding the order amount, id and time as strings; the constructor is the only
 * writer, and each field's JsonFieldName value matches its own name.
 */
package com.telbevik.keycustomer.ui.order.settlement.bean;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.JsonFieldName;

@Keep
public class SendVerifyCodeParam {
    @JsonFieldName("order_amount")
    private String order_amount;

    @JsonFieldName("order_id")
    private String order_id;

    @JsonFieldName("order_time")
    private String order_time;

    public SendVerifyCodeParam(String order_amount, String order_id, String order_time) {
        this.order_amount = order_amount;
        this.order_id = order_id;
        this.order_time = order_time;
    }
}
