package com.telbevik.keycustomer.router.miniprogram;

import android.app.Activity;

/**
 * Payment entry points reached through the router.
 */
public interface IMallMiniprogram {
    /**
     * 微信支付
     *
     * @param params 参数
     */
    void wx(String params);

    /**
     * 支付宝支付
     *
     * @param orderInfo 订单信息
     */
    void alipay(String pay_sn, String orderInfo, Activity activity);
}
