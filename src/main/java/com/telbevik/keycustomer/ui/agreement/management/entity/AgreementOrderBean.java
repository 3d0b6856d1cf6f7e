/*
 * Maps one page of agreement orders from JSON through JsonFieldName keys. It exposes each order's
 * id, time, amount, status text and goods count through getters only.
 */
package com.telbevik.keycustomer.ui.agreement.management.entity;

import com.telbevik.keycustomer.JsonFieldName;

import java.util.List;

/**
 * 协议相关订单的一页：total 为总页数
 */
public class AgreementOrderBean {

    @JsonFieldName("total")
    private int total;
    @JsonFieldName("order_list")
    private List<OrderListBean> orderList;

    public int getTotal() {
        return total;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    /**
     * 一笔订单：下单时间、金额、状态、其中协议商品的件数
     */
    public static class OrderListBean {
        @JsonFieldName("order_id")
        private String orderId;
        @JsonFieldName("order_time")
        private String orderTime;
        /**
         * Amount and status text are kept as the strings received; no arithmetic or mapping
         * happens here.
         */
        @JsonFieldName("order_amount")
        private String orderAmount;
        @JsonFieldName("status_text")
        private String statusText;
        @JsonFieldName("goods_num")
        private int goodsNum;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getStatusText() {
            return statusText;
        }

        public int getGoodsNum() {
            return goodsNum;
        }
    }
}
