/*
 * Holds a payment order number and the values needed to start a third-party payment: app id,
 * partner id, prepay id, nonce, timestamp and signature, a raw params string, a trade URL and a
 * mode. Only getters exist, so instances are filled by deserialization and the rest of the code
 * can only read them; fields left out stay null.
 */
package com.telbevik.keycustomer.domain;

import java.io.Serializable;

/**
 * 支付单：支付单号，以及拉起微信 / 支付宝 / 云闪付所需的参数
 */
public class PayOrder implements Serializable {
    private String pay_order_no;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String params;
    private String third_trade_url;
    private String mode;

    public String getPay_order_no() {
        return pay_order_no;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getParams() {
        return params;
    }

    public String getThird_trade_url() {
        return third_trade_url;
    }

    public String getMode() {
        return mode;
    }
}
