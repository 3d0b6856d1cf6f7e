/*
 * Represents one cart line: a quantity, an id, a status code and a list type, plus a private copy
 * of the goods' remind info held in the inner GoodsCommonImp. The three-argument constructor,
 * setGoodsInfo and the status and purchase price getters all pass goods info through
 * updateGoodsCommonInfo. Its first non-null call copies the id and all three remind infos. Each
 * later call only reconciles status remind info by local timestamp, writing the newer one into
 * both the stored copy and the caller's object. Equality depends on the id alone.
 */
package com.telbevik.keycustomer.domain;

import com.telbevik.keycustomer.Logger2;

public class ShoppingCartItem implements Cloneable {
    private int num;
    private String unique_id;
    private int status;
    private String listType;


    /**
     * Marked transient; stays null until the first non-null goods info arrives, and after that
     * only its status remind info changes.
     */
    private transient IGoodsCommonInfo goodsInfo;

    public ShoppingCartItem() {
    }

    @Deprecated
    public ShoppingCartItem(String unique_id, int num) {
        this.num = num;
        this.unique_id = unique_id;
    }

    /**
     * Takes the id and remind info from goodsInfo; a null goodsInfo leaves both the id and the
     * copy unset.
     */
    public ShoppingCartItem(int num, IGoodsCommonInfo goodsInfo, String listType) {
        this.num = num;
        this.listType = listType;
        updateGoodsCommonInfo(goodsInfo);
    }

    public ShoppingCartItem(int status, String unique_id) {
        this.status = status;
        this.unique_id = unique_id;
    }

    @Override
    public ShoppingCartItem clone() {
        ShoppingCartItem item = null;
        try {
            item = (ShoppingCartItem) super.clone();
            return item;
        } catch (Exception e) {
            Logger2.e(e);
            return new ShoppingCartItem();
        }
    }

    @Override
    public boolean equals(Object o) {
        // Two items are equal when their ids are both null or equal strings; num, status and list
        // type are ignored.
        return (o instanceof ShoppingCartItem)
                && (getUnique_id() == null
                ? ((ShoppingCartItem) o).getUnique_id() == null
                : getUnique_id().equals(((ShoppingCartItem) o).getUnique_id()));
    }

    public IGoodsCommonInfo getGoodsInfo() {
        return goodsInfo;
    }

    public String getListType() {
        return listType;
    }

    public int getNum() {
        return num;
    }

    /**
     * Reads only the argument and leaves stored state untouched.
     */
    public PromotionRemindInfo getPromotionRemindInfo(IGoodsCommonInfo goodsInfoInput) {
        if (goodsInfoInput == null) return null;
        return goodsInfoInput.getPromotion_remind_info();
    }

    /**
     * Once a copy exists, this returns the purchase price info copied on the first update, not the
     * argument's.
     */
    public PurchasePriceRemindInfo getPurchasePriceRemindInfo(IGoodsCommonInfo goodsInfoInput) {
        updateGoodsCommonInfo(goodsInfoInput);
        if (goodsInfo == null) return goodsInfoInput.getPurchase_price_remind_info();
        return goodsInfo.getPurchase_price_remind_info();
    }

    public int getStatus() {
        return status;
    }

    public StatusRemindInfo getStatusRemindInfo(IGoodsCommonInfo goodsInfoInput) {
        updateGoodsCommonInfo(goodsInfoInput);
        if (goodsInfo == null) return null;
        return goodsInfo.getStatus_remind_info();
    }

    public String getUnique_id() {
        return unique_id;
    }

    private void updateGoodsCommonInfo(IGoodsCommonInfo goodsCommonInfo) {
        if (goodsCommonInfo == null) return;
        if (goodsInfo == null) {
            unique_id = goodsCommonInfo.getUnique_id();
            goodsInfo = new GoodsCommonImp();
            goodsInfo.setStatus_remind_info(goodsCommonInfo.getStatus_remind_info());
            goodsInfo.setPromotion_remind_info(goodsCommonInfo.getPromotion_remind_info());
            goodsInfo.setPurchase_price_remind_info(goodsCommonInfo.getPurchase_price_remind_info());
        } else {
            // After the first copy only status info is reconciled; promotion and purchase price
            // info keep their first values, and the id is not overwritten.
            StatusRemindInfo newStatusRemindInfo = (StatusRemindInfo) getNewestCommonInfo(goodsInfo.getStatus_remind_info(), goodsCommonInfo.getStatus_remind_info());
            goodsInfo.setStatus_remind_info(newStatusRemindInfo);
            // Writing back makes the caller's object hold the same newest status info as this
            // item.
            goodsCommonInfo.setStatus_remind_info(newStatusRemindInfo);
        }
    }

    /**
     * Returns whichever is non-null, or when both exist the one with the later local timestamp,
     * with ties going to newInfo: old 200 vs new 150 keeps old, and 100 vs 100 takes new.
     */
    private ILocalTimestamp getNewestCommonInfo(ILocalTimestamp oldInfo, ILocalTimestamp newInfo) {
        if (oldInfo == null) {
            return newInfo;
        } else if (newInfo == null) {
            return oldInfo;
        } else if (oldInfo.getLocalTimestamp() <= newInfo.getLocalTimestamp()) {
            return newInfo;
        } else {
            return oldInfo;
        }
    }

    public ShoppingCartItem setGoodsInfo(IGoodsCommonInfo goodsInfo) {
        updateGoodsCommonInfo(goodsInfo);
        return this;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ShoppingCartItem{" +
                "unique_id='" + unique_id + '\'' +
                ", num=" + num +
                '}';
    }

    /**
     * Non-static inner class, so each instance is tied to its enclosing item; it has no id of its
     * own because the item keeps the id in unique_id.
     */
    public class GoodsCommonImp implements IGoodsCommonInfo {
        private StatusRemindInfo status_remind_info;
        private PromotionRemindInfo promotion_remind_info;
        private PurchasePriceRemindInfo purchase_price_remind_info;

        @Override
        public String getUnique_id() {
            return null;
        }

        @Override
        public PromotionRemindInfo getPromotion_remind_info() {
            return promotion_remind_info;
        }

        @Override
        public PurchasePriceRemindInfo getPurchase_price_remind_info() {
            return purchase_price_remind_info;
        }

        @Override
        public StatusRemindInfo getStatus_remind_info() {
            return status_remind_info;
        }

        @Override
        public void setPromotion_remind_info(PromotionRemindInfo info) {
            this.promotion_remind_info = info;
        }

        @Override
        public void setPurchase_price_remind_info(PurchasePriceRemindInfo info) {
            this.purchase_price_remind_info = info;
        }

        @Override
        public void setStatus_remind_info(StatusRemindInfo info) {
            this.status_remind_info = info;
        }
    }
}
