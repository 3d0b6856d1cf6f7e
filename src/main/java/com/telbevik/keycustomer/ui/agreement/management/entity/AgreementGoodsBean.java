/*
 * Maps one page of agreement goods from JSON through the JsonFieldName keys. With only getters,
 * its values come only from deserialization. AllAgreementGoodsActivity compares total with its
 * pageNo and appends one item per GoodsListBean. AgreementManagementBean reuses GoodsListBean for
 * its goods preview.
 */
package com.telbevik.keycustomer.ui.agreement.management.entity;

import com.telbevik.keycustomer.JsonFieldName;

import java.util.List;

/**
 * 协议商品的一页：total 为总页数
 */
public class AgreementGoodsBean {

    @JsonFieldName("total")
    private int total;
    /**
     * When this is null, AllAgreementGoodsActivity still updates total but appends no items and no
     * footer.
     */
    @JsonFieldName("goods_list")
    private List<GoodsListBean> goodsList;

    public int getTotal() {
        return total;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * 协议商品：协议数量与剩余可购数量
     */
    public static class GoodsListBean {
        @JsonFieldName("sku_id")
        private String skuId;
        @JsonFieldName("sku_name")
        private String skuName;
        @JsonFieldName("sku_format")
        private String skuFormat;
        @JsonFieldName("appoint_num")
        private int appointNum;
        @JsonFieldName("surplus_stock")
        private int surplusStock;

        public String getSkuId() {
            return skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSkuFormat() {
            return skuFormat;
        }

        public int getAppointNum() {
            return appointNum;
        }

        public int getSurplusStock() {
            return surplusStock;
        }
    }
}
