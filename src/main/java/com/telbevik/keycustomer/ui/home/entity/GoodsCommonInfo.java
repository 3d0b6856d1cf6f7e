/*
 * Holds the status, promotion and purchase-price remind objects plus a unique id for one goods
 * item, and exposes them through the snake-case accessors that IGoodsCommonInfo declares. Values
 * arrive through the constructor; afterwards the three remind objects can be replaced by setters,
 * while the id has no setter and keeps its constructed value.
 */
package com.telbevik.keycustomer.ui.home.entity;

import com.telbevik.keycustomer.domain.IGoodsCommonInfo;
import com.telbevik.keycustomer.domain.PromotionRemindInfo;
import com.telbevik.keycustomer.domain.PurchasePriceRemindInfo;
import com.telbevik.keycustomer.domain.StatusRemindInfo;

public class GoodsCommonInfo implements IGoodsCommonInfo {
    private StatusRemindInfo statusRemindInfo;
    private PromotionRemindInfo promotionRemindInfo;
    /**
     * Set only in the constructor.
     */
    private String uniqueId;
    private PurchasePriceRemindInfo purchasePriceRemindInfo;

    /**
     * Parameter order is status, promotion, id, purchase price, which differs from the getter
     * order, so check positions when calling; no argument is checked for null.
     */
    public GoodsCommonInfo(StatusRemindInfo statusRemindInfo, PromotionRemindInfo promotionRemindInfo, String uniqueId, PurchasePriceRemindInfo purchasePriceRemindInfo) {
        this.statusRemindInfo = statusRemindInfo;
        this.promotionRemindInfo = promotionRemindInfo;
        this.uniqueId = uniqueId;
        this.purchasePriceRemindInfo = purchasePriceRemindInfo;
    }

    @Override
    public PromotionRemindInfo getPromotion_remind_info() {
        return promotionRemindInfo;
    }

    @Override
    public PurchasePriceRemindInfo getPurchase_price_remind_info() {
        return purchasePriceRemindInfo;
    }

    @Override
    public StatusRemindInfo getStatus_remind_info() {
        return statusRemindInfo;
    }

    @Override
    public String getUnique_id() {
        return uniqueId;
    }

    @Override
    public void setPromotion_remind_info(PromotionRemindInfo promotionRemindInfo) {
        this.promotionRemindInfo = promotionRemindInfo;
    }

    @Override
    public void setPurchase_price_remind_info(PurchasePriceRemindInfo purchasePriceRemindInfo) {
        this.purchasePriceRemindInfo = purchasePriceRemindInfo;
    }

    @Override
    public void setStatus_remind_info(StatusRemindInfo statusRemindInfo) {
        this.statusRemindInfo = statusRemindInfo;
    }
}
