/*
 * Opens the order pages. Each method builds a RouterRequest for a fixed "://order/..." path from
 * MCRouterPath, attaches its arguments as named extras and calls navigate. Most methods use one
 * application Context fetched lazily from ServiceLocator. The Activity overload of
 * chooseGoodsReceiver and chooseCoupon instead start from the caller's Activity and add a request
 * code. The extra names must match what the opened pages read. Parameters checked with Intrinsics
 * throw before any request is built when they are null; unchecked parameters are passed on as they
 * are, including null.
 */
package com.telbevik.keycustomer.router.order;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.telbevik.keycustomer.RouterNavigator;
import com.telbevik.keycustomer.RouterRequest;
import com.telbevik.keycustomer.domain.PaySsuItem;
import com.telbevik.keycustomer.router.MCRouterPath;
import com.telbevik.keycustomer.ui.order.settlement.bean.SettleResult;
import com.telbevik.keycustomer.ui.order.settlement.choose.coupon.entity.NewCoupon;

import java.io.Serializable;
import java.util.List;

public final class KeyCustomerOrderImpl implements IKeyCustomerOrder {

    /**
     * The lookup runs once under a lock and its result is cached. A failed lookup is not cached,
     * so the next call tries again. The Activity-based methods never read this field.
     */
    private final Lazy appContext$delegate = LazyKt.lazy(KeyCustomerOrderImpl$appContext$2.INSTANCE);

    private Context getAppContext() {
        return (Context) appContext$delegate.getValue();
    }

    public KeyCustomerOrderImpl() {

    }

    @Override
    public void orderDetail(String orderId, Integer confirmType, String groupPhone, String confirmCheckTips) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        RouterRequest routerRequest = RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri("://order/detail"));
        routerRequest.putString("orderId", orderId);
        // Only orderId is null-checked. confirmType is a nullable Integer added with the generic
        // put, so confirmType, groupPhone and confirmCheckTips may each arrive as null.
        routerRequest.put("confirmType", confirmType);
        routerRequest.putString("groupPhone", groupPhone);
        routerRequest.putString("confirmCheckTips", confirmCheckTips);
        routerRequest.navigate();
    }

    @Override
    public void settlementGoodsList(SettleResult.CartInfo cartInfo) {
        Intrinsics.checkParameterIsNotNull(cartInfo, "cartInfo");
        RouterRequest routerRequest = RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri("://order/goodslist"));
        // The whole CartInfo object is handed over as a single extra under "cartInfo".
        routerRequest.put("cartInfo", cartInfo);
        routerRequest.navigate();
    }

    @Override
    public void orderSuccess(String orderId) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        RouterRequest routerRequest = RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri("://order/success"));
        routerRequest.putString("orderId", orderId);
        routerRequest.navigate();
    }


    @Override
    public void orderSettlement(String cart_snapshot_id, String trade_mode) {
        Intrinsics.checkParameterIsNotNull(cart_snapshot_id, "cart_snapshot_id");
        Intrinsics.checkParameterIsNotNull(trade_mode, "trade_mode");
        // Both settlement overloads use the same path and the same cart_snapshot_id and trade_mode
        // keys; this one sends no ssu_list extra.
        RouterRequest routerRequest = RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri("://order/settlement"));
        routerRequest.putString("cart_snapshot_id", cart_snapshot_id);
        routerRequest.putString("trade_mode", trade_mode);
        routerRequest.navigate();
    }

    @Override
    public void orderSettlement(String cart_snapshot_id, String trade_mode, List<? extends PaySsuItem> ssu_list) {
        Intrinsics.checkParameterIsNotNull(cart_snapshot_id, "cart_snapshot_id");
        Intrinsics.checkParameterIsNotNull(trade_mode, "trade_mode");
        Intrinsics.checkParameterIsNotNull(ssu_list, "ssu_list");
        RouterRequest routerRequest = RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri("://order/settlement"));
        routerRequest.putString("cart_snapshot_id", cart_snapshot_id);
        routerRequest.putString("trade_mode", trade_mode);
        // The cast succeeds only if the runtime List object is Serializable, as an ArrayList is.
        // Any other List throws ClassCastException here, before navigation.
        routerRequest.put("ssu_list", (Serializable) ssu_list);
        routerRequest.navigate();
    }


    @Override
    public void chooseGoodsReceiver(Activity activity, boolean isFromStoreDetail, int requestCode) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // The request is built from the caller's Activity rather than the application Context, and
        // requestCode is set. The overload below does neither and sends only the flag.
        RouterRequest routerRequest = RouterNavigator.build(activity, MCRouterPath.Companion.createRouterUri("://order/receiver"));
        routerRequest.putBoolean("isFromStoreDetail", isFromStoreDetail);
        routerRequest.requestCode(requestCode);
        routerRequest.navigate();
    }

    @Override
    public void chooseGoodsReceiver(boolean isFromStoreDetail) {
        RouterRequest routerRequest = RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri("://order/receiver"));
        routerRequest.putBoolean("isFromStoreDetail", isFromStoreDetail);
        routerRequest.navigate();
    }

    @Override
    public void addGoodsREceiver(SettleResult.Address address) {
        // address is not checked, so a null is sent as is under "currentAddress".
        RouterRequest routerRequest = RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri("://order/addreceiver"));
        routerRequest.put("currentAddress",address);
        routerRequest.navigate();
    }

    @Override
    public void chooseCoupon(Activity activity, NewCoupon selectedCoupon, String cartSnapshotId, int expectPayWay, String couponType, int requestCode) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // This follows the same Activity-plus-requestCode pattern as chooseGoodsReceiver. The
        // extras use the keys cart_snapshot_id, expect_pay_way and coupon_type whatever the
        // parameter names are, and only activity is null-checked.
        RouterRequest routerRequest = RouterNavigator.build(activity, MCRouterPath.Companion.createRouterUri("://order/choosecoupon"));
        routerRequest.put("selectedCoupon",selectedCoupon);
        routerRequest.putString("cart_snapshot_id",cartSnapshotId);
        routerRequest.putInt("expect_pay_way",expectPayWay);
        routerRequest.putString("coupon_type",couponType);
        routerRequest.requestCode(requestCode);
        routerRequest.navigate();
    }

    @Override
    public void orderList(String status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        RouterRequest routerRequest = RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri("://order/index"));
        // status is sent unchanged as a string; this method does not check it against any set of
        // values.
        routerRequest.putString("status", status);
        routerRequest.navigate();
    }

    @Override
    public void logisticsInfo(String orderId) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        // logisticsInfo, createReconciliation and reconciliationRecords each send only orderId,
        // under the same key that orderDetail uses.
        RouterRequest routerRequest = RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri("://order/logistics"));
        routerRequest.putString("orderId", orderId);
        routerRequest.navigate();
    }

    @Override
    public void createReconciliation(String orderId) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        RouterRequest routerRequest = RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri("://order/create/reconciliation"));
        routerRequest.putString("orderId", orderId);
        routerRequest.navigate();
    }

    @Override
    public void checkReconciliation(String orderId,String returnId) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        Intrinsics.checkParameterIsNotNull(returnId, "returnId");
        // Unlike the create and records pages, the check page receives both ids, and both are
        // null-checked before the request is built.
        RouterRequest routerRequest = RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri("://order/check/reconciliation"));
        routerRequest.putString("orderId", orderId);
        routerRequest.putString("returnId", returnId);
        routerRequest.navigate();
    }

    @Override
    public void reconciliationRecords(String orderId) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        RouterRequest routerRequest = RouterNavigator.build(getAppContext(), MCRouterPath.Companion.createRouterUri("://order/reconciliation/records"));
        routerRequest.putString("orderId", orderId);
        routerRequest.navigate();
    }

}
