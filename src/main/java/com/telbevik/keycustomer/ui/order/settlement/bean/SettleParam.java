/*
 * Request body for getSettleAll, carrying the cart snapshot id, trade mode and the PaySsuItem
 * list, with an int platform that starts at 2.
 */
package com.telbevik.keycustomer.ui.order.settlement.bean;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.domain.PaySsuItem;

import java.util.List;

@Keep
public class SettleParam {
    private String cart_snapshot_id;
    /**
     * An int here, while CreateOrderParam sends platform as the string "2".
     */
    private int platform = 2;
    private String trade_mode;
    private List<PaySsuItem> ssu_list;

    /**
     * The constructor does not touch platform, so it keeps 2 unless setPlatform runs; a null
     * ssu_list is stored as given.
     */
    public SettleParam(String cart_snapshot_id, String trade_mode, List<PaySsuItem> ssu_list) {
        this.cart_snapshot_id = cart_snapshot_id;
        this.trade_mode = trade_mode;
        this.ssu_list = ssu_list;
    }

    public String getCart_snapshot_id() {
        return cart_snapshot_id;
    }

    public int getPlatform() {
        return platform;
    }

    public List<PaySsuItem> getSsu_list() {
        return ssu_list;
    }

    public String getTrade_mode() {
        return trade_mode;
    }

    public void setCart_snapshot_id(String cart_snapshot_id) {
        this.cart_snapshot_id = cart_snapshot_id;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setSsu_list(List<PaySsuItem> ssu_list) {
        this.ssu_list = ssu_list;
    }

    public void setTrade_mode(String trade_mode) {
        this.trade_mode = trade_mode;
    }
}
