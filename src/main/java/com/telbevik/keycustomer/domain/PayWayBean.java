/*
 * Carries a payment way choice: a description, an integer code, a repeat settlement code and
 * message, a list of PaySsuItem, and money and count totals kept as strings. Accessors only store
 * and return values. toString builds a debug text from most of the fields.
 */
package com.telbevik.keycustomer.domain;

import java.io.Serializable;
import java.util.List;

public class PayWayBean implements Serializable {


    private String desc;

    /**
     * Primitive ints, so unset codes read as 0 rather than null.
     */
    private int pay_way_code;
    private int repeat_settle_code;
    private String repeat_settle_msg;

    private List<PaySsuItem> ssu_list;

    /**
     * Totals are strings, so summing or comparing them needs the caller to parse them first.
     */
    private String total_money;
    private String total_num;


    public String getDesc() {
        return desc;
    }

    public int getPay_way_code() {
        return pay_way_code;
    }

    public int getRepeat_settle_code() {
        return repeat_settle_code;
    }

    public String getRepeat_settle_msg() {
        return repeat_settle_msg;
    }

    public List<PaySsuItem> getSsu_list() {
        return ssu_list;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPay_way_code(int pay_way_code) {
        this.pay_way_code = pay_way_code;
    }

    public void setRepeat_settle_code(int repeat_settle_code) {
        this.repeat_settle_code = repeat_settle_code;
    }

    public void setRepeat_settle_msg(String repeat_settle_msg) {
        this.repeat_settle_msg = repeat_settle_msg;
    }

    public void setSsu_list(List<PaySsuItem> ssu_list) {
        this.ssu_list = ssu_list;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    /**
     * Prints desc, total_money labelled total_amount, total_num, the repeat settlement pair and
     * ssu_list. The list renders through each PaySsuItem's own toString.
     */
    @Override
    public String toString() {
        return "Address{" +
                "desc='" + desc + '\'' +
                "total_amount='" + total_money + '\'' +
                ", total_num='" + total_num + '\'' +
                ", repeat_settle_code='" + repeat_settle_code + '\'' +
                ", repeat_settle_msg='" + repeat_settle_msg + '\'' +
                ", ssu_list='" + ssu_list + '\'' +
                '}';
    }
}
