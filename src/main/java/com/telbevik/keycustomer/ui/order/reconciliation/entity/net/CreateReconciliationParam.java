/*
 * Request body for submitting a reconciliation: order id, business type and one Item per sku. The
 * fields are public and set by the constructors, and setReceivedNum lets an Item's count change
 * after it is built.
 */
package com.telbevik.keycustomer.ui.order.reconciliation.entity.net;

import java.util.List;

/**
 * 提交核对单的参数：订单号、业务类型和每个sku的实收数量
 */
public class CreateReconciliationParam {
    public String order_id;
    public int business_type;
    public List<Item> items;

    public CreateReconciliationParam(String orderId, int businessType, List<Item> items) {
        this.order_id = orderId;
        this.business_type = businessType;
        this.items = items;
    }

    public static class Item {
        public String id;
        public int goods_type;
        public float received_num;

        public Item(String id, int goodsType, float receivedNum) {
            this.id = id;
            this.goods_type = goodsType;
            this.received_num = receivedNum;
        }

        public void setReceivedNum(float receivedNum) {
            this.received_num = receivedNum;
        }
    }
}
