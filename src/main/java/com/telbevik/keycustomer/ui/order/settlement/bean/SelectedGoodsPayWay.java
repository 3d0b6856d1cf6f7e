/*
 * Mutable bean pairing a goods pay way id string with an int pay way value; a list of these is
 * sent in both CreateOrderParam and SettlePartParams.
 */
package com.telbevik.keycustomer.ui.order.settlement.bean;

import androidx.annotation.Keep;

@Keep
public class SelectedGoodsPayWay {
    private String goods_pay_way_id;
    private int pay_way_val;//支付方式

    public String getGoods_pay_way_id() {
        return goods_pay_way_id;
    }

    public int getPay_way_val() {
        return pay_way_val;
    }

    public void setGoods_pay_way_id(String goods_pay_way_id) {
        this.goods_pay_way_id = goods_pay_way_id;
    }

    public void setPay_way_val(int pay_way_val) {
        this.pay_way_val = pay_way_val;
    }
}
