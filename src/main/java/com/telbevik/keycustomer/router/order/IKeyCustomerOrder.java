/*
 * Declares the order-flow navigation calls for these pages: detail, list, success, logistics,
 * settlement, receiver choice, coupon choice and reconciliation. Each call only opens a page and
 * returns nothing.
 */
package com.telbevik.keycustomer.router.order;

import android.app.Activity;

import com.telbevik.keycustomer.domain.PaySsuItem;
import com.telbevik.keycustomer.ui.order.settlement.bean.SettleResult;
import com.telbevik.keycustomer.ui.order.settlement.choose.coupon.entity.NewCoupon;

import java.util.List;

public interface IKeyCustomerOrder {
    void orderDetail(String orderId, Integer confirmType, String groupPhone, String confirmCheckTips );

    void settlementGoodsList(SettleResult.CartInfo cartInfo);

    void orderSuccess(String orderId);

    /**
     * Both overloads open the same settlement page; the second one also hands over a list of
     * items.
     */
    void orderSettlement(String cart_snapshot_id, String trade_mode);

    void orderSettlement(String cart_snapshot_id, String trade_mode, List<? extends PaySsuItem> ssu_list);

    /**
     * Only this overload and chooseCoupon take an Activity and a requestCode for the navigation.
     */
    void chooseGoodsReceiver(Activity activity, boolean isFromStoreDetail, int requestCode);

    void chooseGoodsReceiver(boolean isFromStoreDetail);

    void addGoodsREceiver(SettleResult.Address address);

    void chooseCoupon(Activity activity,  NewCoupon selectedCoupon, String cart_snapshot_id, int expect_pay_way, String coupon_type,  int requestCode);

    void orderList(String status);

    void logisticsInfo(String orderId);

    void createReconciliation(String orderId);

    void checkReconciliation(String orderId,String returnId);

    void reconciliationRecords(String orderId);
}
