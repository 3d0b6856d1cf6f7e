/*
 * Serializable order model that groups header fields (id, status, countdowns, proxy-order contact,
 * replenishment link) with nested goods, tracking, receiver, amount, order-info and button blocks.
 * Every field is a plain getter and setter pair; nothing is computed or validated here. Time
 * values are kept as strings, so callers have to parse them before counting down. Every nested
 * type reached through a field must itself be Serializable, or Java serialization of the whole
 * object fails.
 */
package com.telbevik.keycustomer.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 订单（或结算发货组）的商品：商品行和赠品
 */
public class OrderDetail implements Serializable {

    // 订单号
    private String order_id;
    // 状态名称
    private String order_status_name;
    // 状态：unpaid / tobeconfirm / done ...
    private String view_order_status;
    // 子订单名称
    private String indexName;
    // 距自动取消的秒数
    private String pay_end_time;
    // 距确认截止的秒数
    private String confirm_end_time;
    // 代下单确认倒计时（秒）
    private String proxy_order_countdown;
    // 代下单人
    private String proxy_order_user_name;
    // 代下单人电话
    private String proxy_order_user_phone;
    // 补货单提示
    private String replenishmentTip;
    // 补货单的原订单号
    private String rawOrderId;
    /**
     * Null when the response omits goods, so check it before reading sku or gift.
     */
    private GoodsInfo goods_info;
    private OrderTrackingInfo tracking_info;
    private OrderDetailReceiveInfo receive_info;
    private OrderDetailAmountInfo order_amount;
    private OrderInfo order_info;
    // 按钮
    private MyOrderItem.Components components;

    /**
     * Static and Serializable so it travels with its parent; sku holds the ordinary lines, gift
     * the free items, and either list may be null.
     */
    public static class GoodsInfo implements Serializable {
        private List<OrderDetailSkuInfo> sku;
        private List<OrderDetailSsuInfo> gift;

        public List<OrderDetailSkuInfo> getSku() {
            return sku;
        }

        public void setSku(List<OrderDetailSkuInfo> sku) {
            this.sku = sku;
        }

        public List<OrderDetailSsuInfo> getGift() {
            return gift;
        }

        public void setGift(List<OrderDetailSsuInfo> gift) {
            this.gift = gift;
        }
    }
    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public void setOrder_status_name(String order_status_name) {
        this.order_status_name = order_status_name;
    }

    /**
     * Raw status code compared as a string; the display text comes separately from
     * order_status_name, so the two are read independently.
     */
    public String getView_order_status() {
        return view_order_status;
    }

    public void setView_order_status(String view_order_status) {
        this.view_order_status = view_order_status;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    /**
     * Seconds kept as text, e.g. "900" for fifteen minutes; a null or blank value cannot be parsed
     * as a number, so check it before counting down.
     */
    public String getPay_end_time() {
        return pay_end_time;
    }

    public void setPay_end_time(String pay_end_time) {
        this.pay_end_time = pay_end_time;
    }

    /**
     * Same text-seconds form as pay_end_time, but for the confirmation deadline; each countdown is
     * read from its own field.
     */
    public String getConfirm_end_time() {
        return confirm_end_time;
    }

    public void setConfirm_end_time(String confirm_end_time) {
        this.confirm_end_time = confirm_end_time;
    }

    /**
     * A third independent countdown in text seconds, used for proxy-placed orders.
     */
    public String getProxy_order_countdown() {
        return proxy_order_countdown;
    }

    public void setProxy_order_countdown(String proxy_order_countdown) {
        this.proxy_order_countdown = proxy_order_countdown;
    }

    public String getProxy_order_user_name() {
        return proxy_order_user_name;
    }

    public void setProxy_order_user_name(String proxy_order_user_name) {
        this.proxy_order_user_name = proxy_order_user_name;
    }

    public String getProxy_order_user_phone() {
        return proxy_order_user_phone;
    }

    public void setProxy_order_user_phone(String proxy_order_user_phone) {
        this.proxy_order_user_phone = proxy_order_user_phone;
    }

    public String getReplenishmentTip() {
        return replenishmentTip;
    }

    public void setReplenishmentTip(String replenishmentTip) {
        this.replenishmentTip = replenishmentTip;
    }

    public String getRawOrderId() {
        return rawOrderId;
    }

    public void setRawOrderId(String rawOrderId) {
        this.rawOrderId = rawOrderId;
    }

    public GoodsInfo getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(GoodsInfo goods_info) {
        this.goods_info = goods_info;
    }

    public OrderTrackingInfo getTracking_info() {
        return tracking_info;
    }

    public void setTracking_info(OrderTrackingInfo tracking_info) {
        this.tracking_info = tracking_info;
    }

    public OrderDetailReceiveInfo getReceive_info() {
        return receive_info;
    }

    public void setReceive_info(OrderDetailReceiveInfo receive_info) {
        this.receive_info = receive_info;
    }

    public OrderDetailAmountInfo getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(OrderDetailAmountInfo order_amount) {
        this.order_amount = order_amount;
    }

    public OrderInfo getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfo order_info) {
        this.order_info = order_info;
    }

    /**
     * Buttons reuse the list item's Components type, so the detail view and the list share one
     * button model.
     */
    public MyOrderItem.Components getComponents() {
        return components;
    }

    public void setComponents(MyOrderItem.Components components) {
        this.components = components;
    }
}
