/*
 * Maps, through JsonFieldName keys, one SKU's id, name and format plus the agreements covering it.
 * Each agreement carries its agreed quantity, remaining quantity and validity strings. Fields and
 * getters keep the snake_case JSON names, so callers use getSku_id or getAppoint_num rather than
 * camelCase getters.
 */
package com.telbevik.keycustomer.ui.agreement.purchase.quantity.entity;

import com.telbevik.keycustomer.JsonFieldName;

import java.util.List;

/**
 * 一个SKU在各协议下今后还可购买的数量
 */
public class PurchaseQuantityBean {

    @JsonFieldName("sku_id")
    private String sku_id;
    @JsonFieldName("sku_name")
    private String sku_name;
    @JsonFieldName("sku_format")
    private String sku_format;
    /**
     * The only camelCase field here; its getter is getAppointList.
     */
    @JsonFieldName("appoint_list")
    private List<AppointListBean> appointList;

    public String getSku_id() {
        return sku_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getSku_format() {
        return sku_format;
    }

    public List<AppointListBean> getAppointList() {
        return appointList;
    }

    /**
     * 一份协议：协议数量、剩余可购数量、有效期
     */
    public static class AppointListBean {
        @JsonFieldName("appoint_no")
        private String appoint_no;
        /**
         * Uses the same appoint_num and surplus_stock keys that AgreementGoodsBean.GoodsListBean
         * exposes as getAppointNum and getSurplusStock.
         */
        @JsonFieldName("appoint_num")
        private int appoint_num;
        @JsonFieldName("surplus_stock")
        private int surplus_stock;
        @JsonFieldName("start_time")
        private String start_time;
        @JsonFieldName("end_time")
        private String end_time;

        public String getAppoint_no() {
            return appoint_no;
        }

        public int getAppoint_num() {
            return appoint_num;
        }

        public int getSurplus_stock() {
            return surplus_stock;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
