package com.telbevik.keycustomer.router.agreement;

/**
 * 协议管理
 */
public interface IKeyCustomerAgreement {
    /**
     * 协议管理页面
     */
    void agreementManagement();

    /**
     * 协议商品页面
     */
    void allAgreementGoods(String agreementNum);

    /**
     * 协议关联订单页
     */
    void allRelatedOrders(String agreementNum);

    /**
     * 协议中规定的具体商品的累计采购数量页面
     */
    void purchaseQuantity(String skuId, String agreementNum);
}
