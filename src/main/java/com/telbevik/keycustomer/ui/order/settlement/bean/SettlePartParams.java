/*
 * Request body for getSettlePart, gathering address, cart snapshot, expected pay way, coupons,
 * trade mode, delivery group and slot, and goods pay way selections, plus a refresh_type. The
 * constructor sets all of these at once; platform alone starts at 2 and changes only through its
 * setter.
 */
package com.telbevik.keycustomer.ui.order.settlement.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SettlePartParams {
    private String address_id;
    private String cart_snapshot_id;
    /**
     * Here expect_pay_way is an int, whereas CreateOrderParam keeps it as a string.
     */
    private int expect_pay_way;
    /**
     * Coupons travel as a single string here, unlike the NewCoupon list in CreateOrderParam.
     */
    private String coupon_ids;
    private String trade_mode;
    private List<SelectedGoodsPayWay> selected_goods_pay_ways;
    /**
     * group_key and the delivery date, times and type key fields are plain strings; null is stored
     * as given.
     */
    private String group_key;
    private String selected_delivery_date;
    private String selected_delivery_times;
    /**
     * Has no getter or setter, so only the constructor sets it.
     */
    private String selected_delivery_type_key;
    private int refresh_type;
    /**
     * The default 2 comes from the initializer, since the constructor has no platform argument.
     */
    private int platform = 2;

    /**
     * Argument order differs from field order: refresh_type comes fifth and trade_mode sixth.
     * Since expect_pay_way (third) and refresh_type (fifth) are both int, swapping them still
     * compiles.
     */
    public SettlePartParams(String address_id, String cart_snapshot_id, int expect_pay_way, String coupon_ids, int refresh_type, String trade_mode, String group_key, String selected_delivery_date, String selected_delivery_times, String selected_delivery_type_key, List<SelectedGoodsPayWay> selected_goods_pay_ways) {
        this.address_id = address_id;
        this.cart_snapshot_id = cart_snapshot_id;
        this.expect_pay_way = expect_pay_way;
        this.coupon_ids = coupon_ids;
        this.refresh_type = refresh_type;
        this.trade_mode = trade_mode;
        this.group_key = group_key;
        this.selected_delivery_date = selected_delivery_date;
        this.selected_delivery_times = selected_delivery_times;
        this.selected_delivery_type_key = selected_delivery_type_key;
        this.selected_goods_pay_ways = selected_goods_pay_ways;
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getCart_snapshot_id() {
        return cart_snapshot_id;
    }

    public String getCoupon_ids() {
        return coupon_ids;
    }

    public int getExpect_pay_way() {
        return expect_pay_way;
    }

    public String getGroup_key() {
        return group_key;
    }

    public int getPlatform() {
        return platform;
    }

    public int getRefresh_type() {
        return refresh_type;
    }

    public String getSelected_delivery_date() {
        return selected_delivery_date;
    }

    public String getSelected_delivery_times() {
        return selected_delivery_times;
    }

    public List<SelectedGoodsPayWay> getSelected_goods_pay_ways() {
        return selected_goods_pay_ways;
    }

    public String getTrade_mode() {
        return trade_mode;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setCart_snapshot_id(String cart_snapshot_id) {
        this.cart_snapshot_id = cart_snapshot_id;
    }

    public void setCoupon_ids(String coupon_ids) {
        this.coupon_ids = coupon_ids;
    }

    public void setExpect_pay_way(int expect_pay_way) {
        this.expect_pay_way = expect_pay_way;
    }

    public void setGroup_key(String group_key) {
        this.group_key = group_key;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setRefresh_type(int refresh_type) {
        this.refresh_type = refresh_type;
    }

    public void setSelected_delivery_date(String selected_delivery_date) {
        this.selected_delivery_date = selected_delivery_date;
    }

    public void setSelected_delivery_times(String selected_delivery_times) {
        this.selected_delivery_times = selected_delivery_times;
    }

    public void setSelected_goods_pay_ways(List<SelectedGoodsPayWay> selected_goods_pay_ways) {
        this.selected_goods_pay_ways = selected_goods_pay_ways;
    }

    public void setTrade_mode(String trade_mode) {
        this.trade_mode = trade_mode;
    }
}
