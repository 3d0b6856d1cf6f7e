/*
 * Request body for paying an order. It holds the order id, amount, utoken, biz_type, channel id,
 * goods, device type and a pay password under annotated keys. The seven-argument constructor fills
 * every field except the password. The two-argument constructor sets only the order id and the
 * password, so the others stay null and pay_channel_id stays 0. Every field has a setter, so a
 * caller can fill the remaining fields after either constructor.
 */
package com.telbevik.keycustomer.net.params;

import android.text.TextUtils;

import com.telbevik.keycustomer.JsonFieldName;

public class PayOrderParam {

    /**
     * 订单id
     */
    @JsonFieldName("order_id")
    private String order_id;
    /**
     * 支付金额
     */
    @JsonFieldName("pay_amount")
    private String pay_amount;
    /**
     * 支付密码
     */
    @JsonFieldName("pay_password")
    private String pay_password;
    @JsonFieldName("utoken")
    private String utoken;
    @JsonFieldName("biz_type")
    private String biz_type;
    /**
     * 支付渠道
     */
    @JsonFieldName("pay_channel_id")
    private int pay_channel_id;

    /**
     * 商品枚举类型
     */
    @JsonFieldName("goods")
    private String goods;

    @JsonFieldName("device_type")
    private String device_type;

    /**
     * pay_password is left null here, while the two-argument constructor never stores null in it.
     */
    public PayOrderParam(String order_id, String pay_amount, String utoken, String biz_type, int pay_channel_id, String goods, String device_type) {
        this.biz_type = biz_type;
        this.utoken = utoken;
        this.pay_amount = pay_amount;
        this.order_id = order_id;
        this.pay_channel_id = pay_channel_id;
        this.goods = goods;
        this.device_type = device_type;
    }

    public String getBiz_type() {
        return biz_type;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getGoods() {
        return goods;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public int getPay_channel_id() {
        return pay_channel_id;
    }

    public String getPay_password() {
        return pay_password;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setBiz_type(String biz_type) {
        this.biz_type = biz_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public void setPay_channel_id(int pay_channel_id) {
        this.pay_channel_id = pay_channel_id;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    @Override
    public String toString() {
        // Lists every field except pay_password.
        return "PayOrderParam{" +
                "order_id='" + order_id + '\'' +
                ", pay_amount='" + pay_amount + '\'' +
                ", utoken='" + utoken + '\'' +
                ", biz_type='" + biz_type + '\'' +
                ", pay_channel_id=" + pay_channel_id +
                ", goods='" + goods + '\'' +
                ", device_type='" + device_type + '\'' +
                '}';
    }

    /**
     * On this path amount, utoken, biz_type, goods and device_type stay null and pay_channel_id
     * stays 0.
     */
    public PayOrderParam(String order_id, String pay_password) {
        this.order_id = order_id;
        // TextUtils.isEmpty treats both null and "" as empty, so the stored password is never
        // null. Passing null stores "", and passing "1234" keeps "1234".
        if (TextUtils.isEmpty(pay_password)) {
            this.pay_password = "";
        } else {
            this.pay_password = pay_password;
        }
    }
}
