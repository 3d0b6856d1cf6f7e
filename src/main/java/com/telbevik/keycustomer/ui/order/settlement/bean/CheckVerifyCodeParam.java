/*
 * Request bean holding a verify code with the order id and order time; the fields are set only in
 * the constructor, and each carries a JsonFieldName whose value matches its own name.
 */
package com.telbevik.keycustomer.ui.order.settlement.bean;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.JsonFieldName;

@Keep
public class CheckVerifyCodeParam {

    @JsonFieldName("verify_code")
    private String verify_code;

    @JsonFieldName("order_id")
    private String order_id;

    @JsonFieldName("order_time")
    private String order_time;

    public CheckVerifyCodeParam(String verify_code, String order_id, String order_time) {
        this.verify_code = verify_code;
        this.order_id = order_id;
        this.order_time = order_time;
    }
}
