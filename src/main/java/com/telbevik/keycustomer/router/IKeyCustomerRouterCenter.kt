package com.telbevik.keycustomer.router

import android.content.Context

/**
 * 描述：大客户路由中心
 * 类型：[IKeyCustomerRouterCenter]
 */
interface IKeyCustomerRouterCenter {

    companion object {
        const val MALL_REGEX = "^mall://(.*)$"
    }

    /**
     * 跳转页面
     *
     * @param urlFromServer 后台下发跳转的路由
     * @param attachParam 本地放的跳转参数
     * @param params 后台放的跳转参数
     * @param context context to navigate page
     */
    fun navigateWithUrlAndJson(
        urlFromServer: String,
        attachParam: String,
        params: String? = null,
        context: Context? = null
    )

    /**
     * 跳转页面
     *
     * @param urlFromServer 后台下发跳转的路由
     * @param params 后台放的跳转参数
     * @param context context to navigate page
     */
    fun navigateWithUrlAndJson(urlFromServer: String, params: String? = null, context: Context? = null)

    /**
     * 跳转页面
     *
     * @param urlFromServer 后台下发跳转的路由
     * @param attachParam agreement module route jump param
     */
    fun navigateWithUrl(urlFromServer: String, attachParam: String)

    /**
     * 跳转页面
     *
     * @param urlFromServer 后台下发跳转的路由
     */
    fun navigateWithUrl(urlFromServer: String?)
}
