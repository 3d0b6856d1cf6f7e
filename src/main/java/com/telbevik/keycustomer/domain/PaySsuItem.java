/*
 * One item of an order grouped by payment method, with unique id, ssu id and quantity; only
 * getters exist, and num is 0 when absent.
 */
package com.telbevik.keycustomer.domain;

import java.io.Serializable;

/**
 * 按支付方式分组下单时的一件商品
 */
public class PaySsuItem implements Serializable {
    private String unique_id;
    private String ssu_id;
    private int num;

    public String getUnique_id() {
        return unique_id;
    }

    public String getSsu_id() {
        return ssu_id;
    }

    public int getNum() {
        return num;
    }
}
