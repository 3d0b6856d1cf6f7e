/*
 * Maps one page of the agreement management list from JSON through JsonFieldName keys, with
 * getters only. Each ItemsBean holds an agreement's number, status, validity strings, modify
 * status, goods count and a goods preview.
 */
package com.telbevik.keycustomer.ui.agreement.management.entity;

import com.telbevik.keycustomer.JsonFieldName;

import java.util.List;

/**
 * 协议管理列表的一页：total 为总页数，items 为本页的协议
 */
public class AgreementManagementBean {

    @JsonFieldName("total")
    private int total;
    @JsonFieldName("items")
    private List<ItemsBean> items;

    public int getTotal() {
        return total;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * 一份协议：编号、有效期、是否有修改在审核中、协议商品（列表里只带前几件）
     */
    public static class ItemsBean {
        @JsonFieldName("appoint_no")
        private String appointNo;
        @JsonFieldName("appoint_status")
        private int appointStatus;
        /**
         * Validity times stay as strings; nothing here parses or compares them.
         */
        @JsonFieldName("start_time")
        private String startTime;
        @JsonFieldName("end_time")
        private String endTime;
        // 1：协议修改审核中
        @JsonFieldName("modify_status")
        private int modifyStatus;
        @JsonFieldName("goods_num")
        private int goodsNum;
        /**
         * Reuses AgreementGoodsBean.GoodsListBean, so changing that class's keys or types changes
         * how this preview is parsed too.
         */
        @JsonFieldName("goods")
        private List<AgreementGoodsBean.GoodsListBean> goods;

        public String getAppointNo() {
            return appointNo;
        }

        public int getAppointStatus() {
            return appointStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getModifyStatus() {
            return modifyStatus;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public List<AgreementGoodsBean.GoodsListBean> getGoods() {
            return goods;
        }
    }
}
