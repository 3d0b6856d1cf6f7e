/*
 * Declares two POST calls under the mall_trade path, each taking a body object and returning an
 * ApiCall typed by its result class; neither holds state.
 */
package com.telbevik.keycustomer.ui.order.settlement.api;

import com.telbevik.keycustomer.ApiCall;
import com.telbevik.keycustomer.POST;
import com.telbevik.keycustomer.Body;
import com.telbevik.keycustomer.net.params.HasPackParams;
import com.telbevik.keycustomer.net.params.OrderIdParam;
import com.telbevik.keycustomer.net.result.HasPackResult;
import com.telbevik.keycustomer.net.result.HasRepeatOrderResult;

public interface MakeOrderSuccessService {

    /**
     * Sends HasPackParams as the body and yields a HasPackResult; this path sits under aftersale,
     * unlike the trade path below.
     */
    @POST("mall_trade/api/aftersale/hasPack")
    ApiCall<HasPackResult> getHasPack(@Body HasPackParams hasPackParams);

    // 判断是否有重复订单
    @POST("mall_trade/api/trade/hasrepeat")
    ApiCall<HasRepeatOrderResult> getHasRepeatOrder(@Body OrderIdParam orderIdParam);
}
