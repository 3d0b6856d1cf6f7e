/*
 * Both builders fill a RequestBean with the method, param_json, the app key and a timestamp, and
 * createPlain simply delegates to create. The timestamp is local seconds minus the serverTime
 * value saved in TicketStore. For example, 1000 s with 30 stored gives 970, and with nothing
 * stored the default of 0 sends local time unchanged.
 */
package com.telbevik.keycustomer;

import com.telbevik.loginlibrary.bean.RequestBean;

/**
 * 组装 passport 请求：接口名、业务参数 JSON 与秒级时间戳（已按服务器时间校准）
 */
public final class RequestFactory {
    private RequestFactory() {
    }

    public static RequestBean create(String method, String paramJson) {
        RequestBean bean = new RequestBean();
        bean.method = method;
        bean.param_json = paramJson;
        bean.app_key = AppConstants.appName;
        // appInit 得到的本地与服务器时间差（秒）
        bean.timestamp = System.currentTimeMillis() / 1000
                - TicketStore.getLong(AppConstants.getAppContext(), "serverTime", 0L);
        return bean;
    }

    /**
     * 不带业务参数的请求（参数原样发送）
     */
    public static RequestBean createPlain(String method, String paramJson) {
        return create(method, paramJson);
    }
}
