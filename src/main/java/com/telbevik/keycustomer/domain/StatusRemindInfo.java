/*
 * Holds a goods item's status remind data: display and remind strings, an available amount, a
 * goods status code and an arrival notice status. It extends ILocalTimestamp, and ShoppingCartItem
 * uses that inherited local timestamp to keep whichever of two instances is newer. The class
 * implements Serializable and only stores values; nothing here derives one field from another.
 */
package com.telbevik.keycustomer.domain;

import java.io.Serializable;

public class StatusRemindInfo extends ILocalTimestamp implements Serializable {
    /**
     * String fields stay null until set; toString prints them as null.
     */
    private String out_available_amount_remind;
    private String stock_remind;
    private String no_buy_time_show;
    private String no_buy_time_remind;
    private String status_show_name;
    /**
     * The three int fields default to 0 when not set, so 0 cannot be told apart from a missing
     * value here.
     */
    private int available_amount;
    /**
     * Status code stored as given; its meanings are not defined in this class.
     */
    private int goods_status;
    private String expect_arrived_remind;
    private int arrived_notice_status;

    public int getArrived_notice_status() {
        return arrived_notice_status;
    }

    public int getAvailable_amount() {
        return available_amount;
    }

    public String getExpect_arrived_remind() {
        return expect_arrived_remind;
    }

    public int getGoods_status() {
        return goods_status;
    }

    public String getNo_buy_time_remind() {
        return no_buy_time_remind;
    }

    public String getNo_buy_time_show() {
        return no_buy_time_show;
    }

    public String getOut_available_amount_remind() {
        return out_available_amount_remind;
    }

    public String getStatus_show_name() {
        return status_show_name;
    }

    public String getStock_remind() {
        return stock_remind;
    }

    public void setArrived_notice_status(int arrived_notice_status) {
        this.arrived_notice_status = arrived_notice_status;
    }

    public void setAvailable_amount(int available_amount) {
        this.available_amount = available_amount;
    }

    public void setExpect_arrived_remind(String expect_arrived_remind) {
        this.expect_arrived_remind = expect_arrived_remind;
    }

    public void setGoods_status(int goods_status) {
        this.goods_status = goods_status;
    }

    public void setNo_buy_time_remind(String no_buy_time_remind) {
        this.no_buy_time_remind = no_buy_time_remind;
    }

    public void setNo_buy_time_show(String no_buy_time_show) {
        this.no_buy_time_show = no_buy_time_show;
    }

    public void setOut_available_amount_remind(String out_available_amount_remind) {
        this.out_available_amount_remind = out_available_amount_remind;
    }

    public void setStatus_show_name(String status_show_name) {
        this.status_show_name = status_show_name;
    }

    public void setStock_remind(String stock_remind) {
        this.stock_remind = stock_remind;
    }

    @Override
    public String toString() {
        // Prints only this class's nine fields and leaves out the inherited local timestamp, so
        // two printouts can match while differing in recency.
        return "StatusRemindInfo{" +
                "out_available_amount_remind='" + out_available_amount_remind + '\'' +
                ", stock_remind='" + stock_remind + '\'' +
                ", no_buy_time_show='" + no_buy_time_show + '\'' +
                ", no_buy_time_remind='" + no_buy_time_remind + '\'' +
                ", status_show_name='" + status_show_name + '\'' +
                ", available_amount=" + available_amount +
                ", goods_status=" + goods_status +
                ", expect_arrived_remind='" + expect_arrived_remind + '\'' +
                ", arrived_notice_status=" + arrived_notice_status +
                '}';
    }
}
