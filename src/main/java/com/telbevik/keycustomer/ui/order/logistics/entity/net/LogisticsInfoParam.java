/*
 * Request body with a single public order_id taken from the constructor.
 */
package com.telbevik.keycustomer.ui.order.logistics.entity.net;

/**
 * 物流轨迹请求参数
 */
public class LogisticsInfoParam {
    public String order_id;

    public LogisticsInfoParam(String orderId) {
        this.order_id = orderId;
    }
}
