/*
 * Declares two POST endpoints under mall_trade/api/order: getTrace sends a LogisticsInfoParam body
 * and returns logistics info wrapped in BaseResult, while getDeliveryQuestions sends no body and
 * returns EncounterProblemResult unwrapped.
 */
package com.telbevik.keycustomer.ui.order.logistics.entity.net;

import com.telbevik.keycustomer.ApiCall;
import com.telbevik.keycustomer.POST;
import com.telbevik.keycustomer.Body;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.order.logistics.entity.EncounterProblemResult;
import com.telbevik.keycustomer.ui.order.logistics.entity.LogisticsInfoResult;

public interface LogisticsServiceNew {
    @POST("mall_trade/api/order/getTrace")
    ApiCall<BaseResult<LogisticsInfoResult>> getLogisticsInfo(@Body LogisticsInfoParam param);

    @POST("mall_trade/api/order/getDeliveryQuestions")
    ApiCall<EncounterProblemResult> getDeliveryQuestions();
}
