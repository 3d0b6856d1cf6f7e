/*
 * Network interface with a single call. It posts the coupon query parameters to the trade coupons
 * path and returns a wrapped result that splits coupons into available and unavailable lists.
 */
package com.telbevik.keycustomer.ui.order.settlement.choose.coupon.entity.net;

import com.telbevik.keycustomer.ApiCall;
import com.telbevik.keycustomer.POST;
import com.telbevik.keycustomer.Body;
import com.telbevik.keycustomer.ui.order.settlement.choose.coupon.entity.AvailableCouponsResult;

public interface ChooseCouponService {
    @POST("mall_trade/api/trade/coupons")
    ApiCall<AvailableCouponsResult> getAvailableCoupons(@Body AvailableCouponsParam availableCouponsParam);

}
