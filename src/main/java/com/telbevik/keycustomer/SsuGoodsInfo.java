/*
 * Exposes one cart SSUBean through IGoodsCommonInfo. Every getter and setter forwards straight to
 * the wrapped bean, so writes here change that bean for anyone else holding it. Nothing is cached.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.domain.IGoodsCommonInfo;
import com.telbevik.keycustomer.domain.PromotionRemindInfo;
import com.telbevik.keycustomer.domain.PurchasePriceRemindInfo;
import com.telbevik.keycustomer.domain.StatusRemindInfo;
import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean;

/**
 * 购物车里的一件商品（SSUBean）当作通用商品信息来读写
 */
public class SsuGoodsInfo implements IGoodsCommonInfo {
    /**
     * Must be non-null, since every method dereferences it.
     */
    public final SSUBean ssu;

    public SsuGoodsInfo(SSUBean ssu) {
        this.ssu = ssu;
    }

    @Override
    public String getUnique_id() {
        return ssu.getUnique_id();
    }

    @Override
    public PromotionRemindInfo getPromotion_remind_info() {
        return ssu.getPromotion_remind_info();
    }

    @Override
    public void setPromotion_remind_info(PromotionRemindInfo promotion_remind_info) {
        // Writes through to the bean; for example, setting null here clears the remind info on the
        // cart item as well.
        ssu.setPromotion_remind_info(promotion_remind_info);
    }

    @Override
    public PurchasePriceRemindInfo getPurchase_price_remind_info() {
        return ssu.getPurchase_price_remind_info();
    }

    @Override
    public void setPurchase_price_remind_info(PurchasePriceRemindInfo purchase_price_remind_info) {
        ssu.setPurchase_price_remind_info(purchase_price_remind_info);
    }

    @Override
    public StatusRemindInfo getStatus_remind_info() {
        return ssu.getStatus_remind_info();
    }

    @Override
    public void setStatus_remind_info(StatusRemindInfo status_remind_info) {
        ssu.setStatus_remind_info(status_remind_info);
    }
}
