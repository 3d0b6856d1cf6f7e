/*
 * Result of createOrder: BaseResult wraps a Data payload, and Data holds a list of OrderPayAmounts
 * entries. All three classes implement Serializable, so an instance can be written with Java
 * serialization as a whole.
 */
package com.telbevik.keycustomer.ui.order.settlement.bean;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.net.result.BaseResult;

import java.io.Serializable;
import java.util.List;

@Keep
public class OrderResult extends BaseResult<OrderResult.Data> implements Serializable {
    /**
     * Payload with mutable fields, each read and written through a matching getter and setter
     * pair.
     */
    public static class Data implements Serializable {
        private String order_id;
        /**
         * pay_amount is a double here, while order_amout and the per-entry pay_amount are strings,
         * so comparing them needs a conversion first.
         */
        private double pay_amount;
        private String pay_tips;
        private String order_amout;
        private String confirm_check_tips;//  订单报价验证提示
        /**
         * An int that is 0 when never set.
         */
        private int confirm_type;
        /**
         * Null until set; no empty list is created by default.
         */
        private List<OrderPayAmounts> order_pay_amounts;
        private String group_phone;
        private String c_t;

        public String getC_t() {
            return c_t;
        }

        public String getConfirm_check_tips() {
            return confirm_check_tips;
        }

        public int getConfirm_type() {
            return confirm_type;
        }

        public String getGroup_phone() {
            return group_phone;
        }

        public String getOrder_amout() {
            return order_amout;
        }

        public String getOrder_id() {
            return order_id;
        }

        public List<OrderPayAmounts> getOrder_pay_amounts() {
            return order_pay_amounts;
        }

        /**
         * Returns 0.0 when the field was never set.
         */
        public double getPay_amount() {
            return pay_amount;
        }

        public String getPay_tips() {
            return pay_tips;
        }

        public void setC_t(String c_t) {
            this.c_t = c_t;
        }

        public void setConfirm_check_tips(String confirm_check_tips) {
            this.confirm_check_tips = confirm_check_tips;
        }

        public void setConfirm_type(int confirm_type) {
            this.confirm_type = confirm_type;
        }

        public void setGroup_phone(String group_phone) {
            this.group_phone = group_phone;
        }

        public void setOrder_amout(String order_amout) {
            this.order_amout = order_amout;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_pay_amounts(List<OrderPayAmounts> order_pay_amounts) {
            this.order_pay_amounts = order_pay_amounts;
        }

        public void setPay_amount(double pay_amount) {
            this.pay_amount = pay_amount;
        }

        public void setPay_tips(String pay_tips) {
            this.pay_tips = pay_tips;
        }
    }


    /**
     * Entry of order_pay_amounts; it implements Serializable so that Data, which holds a list of
     * these, serializes as a whole.
     */
    public static class OrderPayAmounts implements Serializable {
        private String pay_way;//支付方式
        private String pay_amount; //支付金额
        private String desc;
        private String order_id; //订单id
        /**
         * pay_val is an int next to the string pay_way, and is 0 when unset.
         */
        private int pay_val;
        private String font_color; //金额颜色

        public String getDesc() {
            return desc;
        }

        public String getFont_color() {
            return font_color;
        }

        public String getOrder_id() {
            return order_id;
        }

        /**
         * Returns the amount as a string, not as a number like Data.getPay_amount.
         */
        public String getPay_amount() {
            return pay_amount;
        }

        public int getPay_val() {
            return pay_val;
        }

        public String getPay_way() {
            return pay_way;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFont_color(String font_color) {
            this.font_color = font_color;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public void setPay_val(int pay_val) {
            this.pay_val = pay_val;
        }

        public void setPay_way(String pay_way) {
            this.pay_way = pay_way;
        }
    }
}
