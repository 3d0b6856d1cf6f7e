package com.telbevik.keycustomer;

import com.telbevik.keycustomer.net.params.DebtNotifyParam;
import com.telbevik.keycustomer.net.params.OrderIdParam;
import com.telbevik.keycustomer.net.params.PayOrderParam;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.net.result.PayOrderResult;
import com.telbevik.keycustomer.net.result.ShowDebtResult;

/**
 * Each method posts its parameter to the path in POST; queryPayResult uses BaseResult without a
 * type argument.
 */
public interface PayCenterService {
    /**
     * 支付接口
     *
     * @param param 订单id和支付方式
     * @return PayOrderResult
     */
    @POST("payment/payv3")
    ApiCall<PayOrderResult> createPayOrder(@Body PayOrderParam param);

    /**
     * 欠款请求回调
     */
    @POST("api/payment/notifydebt")
    ApiCall<ShowDebtResult> queryDebt(@Body DebtNotifyParam param);

    /**
     * 查询支付结果
     */
    @POST("mall_trade/api/order/getpayresult")
    ApiCall<BaseResult> queryPayResult(@Body OrderIdParam param);
}
