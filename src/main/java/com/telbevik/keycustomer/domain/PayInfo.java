/*
 * Represents one payment entry: a channel name and an amount, both stored as strings. It is the
 * element type of OrderDetailPaymentInfo's list.
 */
package com.telbevik.keycustomer.domain;

import java.io.Serializable;

public class PayInfo implements Serializable {

    private String pay_amount;

    private String pay_channel_name;

    public String getPay_amount() {
        return pay_amount;
    }

    public String getPay_channel_name() {
        return pay_channel_name;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public void setPay_channel_name(String pay_channel_name) {
        this.pay_channel_name = pay_channel_name;
    }
}
