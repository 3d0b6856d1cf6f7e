/*
 * Defines the data of an order selection list result as BaseResult over a List of
 * SelectOrderListDataBean. Each data bean holds an order id, a c_t string, a delivery time, a
 * qc_text, a status string and its orderItemBean entries. Each entry has an id, a name and a
 * picture url.
 */
package com.telbevik.keycustomer.domain;

import com.telbevik.keycustomer.net.result.BaseResult;

import java.io.Serializable;
import java.util.List;

public class SelectOrderListResult extends BaseResult<List<SelectOrderListResult.SelectOrderListDataBean>> {

    /**
     * Inner, not static, so instances need an enclosing SelectOrderListResult and are created as
     * outer.new SelectOrderListDataBean().
     */
    public class SelectOrderListDataBean implements Serializable {//列表

        private String c_t;

        private String delivery_time;

        /**
         * Stored by reference and null until set, so callers iterating it must check for null
         * first.
         */
        private List<orderItemBean> orderItems;

        private String order_id;

        private String qc_text;

        /**
         * Status is a plain string with no parsing or checks, so comparisons must use equals
         * rather than ==.
         */
        private String status;

        public String getC_t() {
            return c_t;
        }

        public void setC_t(String c_t) {
            this.c_t = c_t;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
        }

        public List<orderItemBean> getOrderItems() {
            return orderItems;
        }

        public void setOrderItems(List<orderItemBean> orderItems) {
            this.orderItems = orderItems;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getQc_text() {
            return qc_text;
        }

        public void setQc_text(String qc_text) {
            this.qc_text = qc_text;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }


    /**
     * Shares its simple name with ProductListResult.orderItemBean, but it is a distinct type with
     * id and name instead of item_id and ssu_name. Qualify it by its outer class where both are in
     * scope.
     */
    public class orderItemBean implements Serializable {//条目


        private String id;

        private String name;

        private String pic_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
    }


}
