/*
 * Declares the settlement calls as POST endpoints, each returning an ApiCall typed by its result
 * bean. Two take no body, checkStand reuses OrderIdParam, and the other three take param beans
 * from the settlement bean package.
 */
package com.telbevik.keycustomer.ui.order.settlement.api;

import com.telbevik.keycustomer.ApiCall;
import com.telbevik.keycustomer.POST;
import com.telbevik.keycustomer.Body;
import com.telbevik.keycustomer.net.params.OrderIdParam;
import com.telbevik.keycustomer.ui.order.settlement.bean.AccessAppResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.CheckStandResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.CreateOrderParam;
import com.telbevik.keycustomer.ui.order.settlement.bean.OrderResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.SettleParam;
import com.telbevik.keycustomer.ui.order.settlement.bean.SettlePartParams;
import com.telbevik.keycustomer.ui.order.settlement.bean.SettleResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.SnapshotIdResult;

public interface OrderSettlementService {
    /**
     * Takes no body; the result wraps AccessAppData through BaseResult.
     */
    @POST("dmall/api/auth/access-app")
    ApiCall<AccessAppResult> accessApp();

    /**
     * getSettleAll and getSettlePart share SettleResult, so the full trade info and a refresh are
     * read through one result type.
     */
    @POST("mall_trade/api/trade/info")
    ApiCall<SettleResult> getSettleAll(@Body SettleParam params);

    @POST("mall_trade/api/trade/refresh")
    ApiCall<SettleResult> getSettlePart(@Body SettlePartParams settlePartParams);

    @POST("mall_trade/api/order/checkstand")
    ApiCall<CheckStandResult> checkStand(@Body OrderIdParam payWayParam);

    @POST("mall_trade/api/trade/submit")
    ApiCall<OrderResult> createOrder(@Body CreateOrderParam param);

    // 检查购物车
    @POST("mall_trade/api/cart/check")
    ApiCall<SnapshotIdResult> checkCartData();
}
