/*
 * Carries a prepaid payment's channel names and amount as two strings, read and written through
 * plain accessors.
 */
package com.telbevik.keycustomer.domain;

import java.io.Serializable;

public class OrderDetailPrepaidInfo implements Serializable {

    private String pay_channel_names;
    /**
     * Kept as text, so any arithmetic needs the caller to parse it. It is null until set.
     */
    private String v_pay_amount;


    public String getPay_channel_names() {
        return pay_channel_names;
    }


    public String getV_pay_amount() {
        return v_pay_amount;
    }

    public void setPay_channel_names(String pay_channel_names) {
        this.pay_channel_names = pay_channel_names;
    }

    public void setV_pay_amount(String v_pay_amount) {
        this.v_pay_amount = v_pay_amount;
    }
}
