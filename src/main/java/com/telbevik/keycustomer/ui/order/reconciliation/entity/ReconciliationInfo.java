/*
 * Response model for the order data read before a reconciliation is created. One order_info holds
 * the order id, an int business type and a goods_info whose sku list describes each line. Every
 * class exposes getters only, so all values come from the response, and nothing here guarantees
 * that a nested object or the list is non-null.
 */
package com.telbevik.keycustomer.ui.order.reconciliation.entity;

import java.util.List;

/**
 * 创建核对单前拉取的订单信息：业务类型和每个sku的应收、实收数量
 */
public class ReconciliationInfo {
    private OrderInfoBean order_info;

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public static class OrderInfoBean {
        private String order_id;
        private int business_type;
        private GoodsInfoBean goods_info;

        public String getOrder_id() {
            return order_id;
        }

        public int getBusiness_type() {
            return business_type;
        }

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public static class GoodsInfoBean {
            private List<SkuBean> sku;

            public List<SkuBean> getSku() {
                return sku;
            }

            /**
             * Quantities arrive here as strings, while CreateReconciliationParam.Item carries
             * received_num as a float, so building a submission needs a conversion. id and
             * goods_type map across directly.
             */
            public static class SkuBean {
                private String id;
                private String img;
                private String name;
                private String price_unit;
                private String real_num;
                private String received_num;
                private int goods_type;

                public String getId() {
                    return id;
                }

                public String getImg() {
                    return img;
                }

                public String getName() {
                    return name;
                }

                public String getPrice_unit() {
                    return price_unit;
                }

                public String getReal_num() {
                    return real_num;
                }

                public String getReceived_num() {
                    return received_num;
                }

                public int getGoods_type() {
                    return goods_type;
                }
            }
        }
    }
}
