/*
 * Request body for createOrder, built through the constructor and then adjusted by setters. It
 * carries the cart snapshot, address, per-goods pay way choices, coupons, payment password, trade
 * mode and delivery list type, with platform at "2" unless setPlatform changes it.
 */
package com.telbevik.keycustomer.ui.order.settlement.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.ui.order.settlement.choose.coupon.entity.NewCoupon;

import java.util.List;

@Keep
public class CreateOrderParam {
    private String address_id;
    private String cart_snapshot_id;
    /**
     * One entry per goods pay way choice, each pairing an id with an int pay way value.
     */
    private List<SelectedGoodsPayWay> selected_goods_pay_ways;
    private List<NewCoupon> coupon_ids;
    private String pay_password; // 密码
    private String platform = "2"; //平台
    private String trade_mode;  //结算模式
    /**
     * stat_ident and expect_pay_way are not constructor arguments, so they stay null until their
     * setters run.
     */
    private String stat_ident;  // 统计场景
    private String expect_pay_way;//期望支付方式
    /**
     * Has no getter or setter, so its value comes only from the constructor.
     */
    private int delivery_list_type;

    public CreateOrderParam(String cart_snapshot_id, String address_id, List<SelectedGoodsPayWay> selected_goods_pay_ways, List<NewCoupon> coupon_ids, String pay_password, String trade_mode, int delivery_list_type) {
        this.cart_snapshot_id = cart_snapshot_id;
        this.address_id = address_id;
        this.selected_goods_pay_ways = selected_goods_pay_ways;
        this.coupon_ids = coupon_ids;
        // Null and empty passwords both become "", so the field is not null after the constructor;
        // for example null in gives "" out, while "123456" is kept as is.
        if (TextUtils.isEmpty(pay_password)) {
            this.pay_password = "";
        } else {
            this.pay_password = pay_password;
        }
        // Repeats the field initializer's value, so every new instance starts with platform "2".
        this.platform = "2";
        this.trade_mode = trade_mode;
        this.delivery_list_type = delivery_list_type;
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getCart_snapshot_id() {
        return cart_snapshot_id;
    }

    public List<NewCoupon> getCoupon_ids() {
        return coupon_ids;
    }

    public String getExpect_pay_way() {
        return expect_pay_way;
    }

    public String getPay_password() {
        return pay_password;
    }

    public String getPlatform() {
        return platform;
    }

    public List<SelectedGoodsPayWay> getSelected_goods_pay_ways() {
        return selected_goods_pay_ways;
    }

    public String getStat_ident() {
        return stat_ident;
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

    public void setCoupon_ids(List<NewCoupon> coupon_ids) {
        this.coupon_ids = coupon_ids;
    }

    public void setExpect_pay_way(String expect_pay_way) {
        this.expect_pay_way = expect_pay_way;
    }

    /**
     * Unlike the constructor, this setter stores null or empty as given.
     */
    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSelected_goods_pay_ways(List<SelectedGoodsPayWay> selected_goods_pay_ways) {
        this.selected_goods_pay_ways = selected_goods_pay_ways;
    }

    public void setStat_ident(String stat_ident) {
        this.stat_ident = stat_ident;
    }

    public void setTrade_mode(String trade_mode) {
        this.trade_mode = trade_mode;
    }
}
