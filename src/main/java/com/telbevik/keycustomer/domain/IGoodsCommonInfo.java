/*
 * Lets callers read the unique id, and read or replace the promotion, purchase price and status
 * remind objects, of any goods type that implements it.
 */
package com.telbevik.keycustomer.domain;

public interface IGoodsCommonInfo {

    String getUnique_id();

    PromotionRemindInfo getPromotion_remind_info();

    void setPromotion_remind_info(PromotionRemindInfo promotion_remind_info);
    PurchasePriceRemindInfo getPurchase_price_remind_info();
    void setPurchase_price_remind_info(PurchasePriceRemindInfo purchase_price_remind_info);
    StatusRemindInfo getStatus_remind_info();
    void setStatus_remind_info(StatusRemindInfo status_remind_info);
}
