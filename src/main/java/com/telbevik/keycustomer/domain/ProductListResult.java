/*
 * Defines the data type of a product list result by extending BaseResult with ProductListDataBean.
 * That bean holds an order id and its items. Each orderItemBean has an inspectType int, an item
 * id, a picture url, a list of qcs strings and an ssu name.
 */
package com.telbevik.keycustomer.domain;

import com.telbevik.keycustomer.net.result.BaseResult;

import java.io.Serializable;
import java.util.List;

public class ProductListResult extends BaseResult<ProductListResult.ProductListDataBean> {

    /**
     * Inner, not static, so each instance needs an enclosing ProductListResult and is created as
     * outer.new ProductListDataBean().
     */
    public class ProductListDataBean implements Serializable {//列表


        private String order_id;

        private List<orderItemBean> order_item;

        public String getOrder_id() {
            return order_id;
        }

        public List<orderItemBean> getOrder_item() {
            return order_item;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_item(List<orderItemBean> order_item) {
            this.order_item = order_item;
        }

    }


    /**
     * Also inner. It is a distinct type from SelectOrderListResult.orderItemBean despite the same
     * simple name.
     */
    public class orderItemBean implements Serializable {//条目


        /**
         * Primitive int, so an unset value reads as 0.
         */
        private int inspectType;
        private String item_id;
        private String pic_url;
        private List<String> qcs;

        private String ssu_name;

        public int getInspectType() {
            return inspectType;
        }

        public String getItem_id() {
            return item_id;
        }

        public String getPic_url() {
            return pic_url;
        }

        public List<String> getQcs() {
            return qcs;
        }

        public String getSsu_name() {
            return ssu_name;
        }


        public void setInspectType(int inspectType) {
            this.inspectType = inspectType;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setQcs(List<String> qcs) {
            this.qcs = qcs;
        }

        public void setSsu_name(String ssu_name) {
            this.ssu_name = ssu_name;
        }
    }


}
