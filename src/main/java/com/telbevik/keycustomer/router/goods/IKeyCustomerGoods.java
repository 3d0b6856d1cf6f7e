package com.telbevik.keycustomer.router.goods;

/**
 * 商品相关页面
 */
public interface IKeyCustomerGoods {
    /**
     * 商品聚合
     */
    void goodsAggregation();

    /**
     * 商品详情，default price: 1
     */
    void goodsDetail(String cid, String skuId);

    /**
     * 商品详情
     *
     * @param price 商品价格展示
     */
    void goodsDetail(String cid, String skuId, String price);

    /**
     * 商品详情,通过来源打点
     *
     * @param listType 来源打点
     */
    void goodsDetailWithListType(String cid, String skuId, String listType);

    /**
     * 找货页面
     */
    void onlineSalesFindGoods(String searchKeyword);
}
