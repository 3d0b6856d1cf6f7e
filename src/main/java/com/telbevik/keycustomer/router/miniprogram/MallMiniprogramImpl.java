/*
 * Forwards payment calls unchanged. wx passes its parameters to WxHelper.pay with a fixed second
 * argument "0", and alipay passes pay_sn, orderInfo and the Activity to AlipayHelper.pay.
 */
package com.telbevik.keycustomer.router.miniprogram;

import android.app.Activity;

import com.telbevik.keycustomer.AlipayHelper;
import com.telbevik.keycustomer.WxHelper;

public class MallMiniprogramImpl implements IMallMiniprogram{

    @Override
    public void wx(String params) {
        WxHelper.pay(params, "0");
    }

    @Override
    public void alipay(String pay_sn, String orderInfo, Activity activity) {
        AlipayHelper.pay(pay_sn, orderInfo , activity);
    }
}
