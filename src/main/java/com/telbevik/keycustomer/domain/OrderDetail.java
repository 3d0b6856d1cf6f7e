package com.telbevik.keycustomer.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 订单（或结算发货组）的商品：商品行和赠品
 */
public class OrderDetail implements Serializable {

    public static class GoodsInfo implements Serializable {
        private List<OrderDetailSkuInfo> sku;
        private List<OrderDetailSsuInfo> gift;

        public List<OrderDetailSkuInfo> getSku() {
            return sku;
        }

        public void setSku(List<OrderDetailSkuInfo> sku) {
            this.sku = sku;
        }

        public List<OrderDetailSsuInfo> getGift() {
            return gift;
        }

        public void setGift(List<OrderDetailSsuInfo> gift) {
            this.gift = gift;
        }
    }
}
