/*
 * Request body set only through the constructor. @JsonFieldName pins the serialized keys to
 * order_time and order_id, whatever the fields are called.
 */
package com.telbevik.keycustomer.ui.order.settlement.bean;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.JsonFieldName;

/**
 * 待确认订单的检查：下单时间与订单id一起确定一笔订单
 */
@Keep
public class CheckOrderParam {

    @JsonFieldName("order_time")
    private String order_time;

    @JsonFieldName("order_id")
    private String order_id;

    public CheckOrderParam(String order_time, String order_id) {
        this.order_time = order_time;
        this.order_id = order_id;
    }
}
