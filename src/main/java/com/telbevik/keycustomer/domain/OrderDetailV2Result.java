/*
 * Holds an order detail result: a single order, a list of orders and a top message, each annotated
 * with its name in the data. The nested OrderDetailBean pairs an order with a transaction snapshot
 * string and is independent of the outer fields.
 */
package com.telbevik.keycustomer.domain;

import com.telbevik.keycustomer.JsonFieldName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailV2Result implements Serializable {

    @JsonFieldName("order_info")
    private OrderDetail order;

    /**
     * Starts as an empty ArrayList, so getOrderListInfo returns a non-null list unless
     * setOrderListInfo is passed null.
     */
    @JsonFieldName("order_list_info")
    private List<OrderDetail> orderListInfo=new ArrayList<>();

    @JsonFieldName("top_msg")
    private String topMsg;


    public OrderDetail getOrder() {
        return order;
    }

    public void setOrder(OrderDetail order) {
        this.order = order;
    }

    public List<OrderDetail> getOrderListInfo() {
        return orderListInfo;
    }

    public void setOrderListInfo(List<OrderDetail> orderListInfo) {
        this.orderListInfo = orderListInfo;
    }

    public String getTopMsg() {
        return topMsg;
    }

    public void setTopMsg(String topMsg) {
        this.topMsg = topMsg;
    }

    /**
     * Static nested, so it can be created without an OrderDetailV2Result instance.
     */
    public static class OrderDetailBean implements Serializable{

        @JsonFieldName("order_info")
        private OrderDetail orderInfo;

        @JsonFieldName("transaction_snapshot")
        private String transactionSnapshot;

        public OrderDetail getOrderInfo() {
            return orderInfo;
        }

        public String getTransactionSnapshot() {
            return transactionSnapshot;
        }

        public void setOrderInfo(OrderDetail orderInfo) {
            this.orderInfo = orderInfo;
        }

        public void setTransactionSnapshot(String transactionSnapshot) {
            this.transactionSnapshot = transactionSnapshot;
        }
    }

}
