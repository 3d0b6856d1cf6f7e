/*
 * Integer status codes for the store selection page: 0 normal, 1 no store, 2 account unavailable,
 * 3 restricted. Codes -1 and -2 stand for a failed login and a network error.
 */
package com.telbevik.keycustomer

/**
 * 门店选择页的状态：正常（加载门店列表）或各种不可用状态。
 * STATUS 为票据登录（LoginController）结果对应的状态。
 */
object StoreStatus {
    /** 账号下没有可用门店 */
    val noStoreType: Int = 1

    /** 账号不可用（停用 / 注销） */
    val accountLimitType: Int = 2

    /** 登录受限（票据受限） */
    private const val RESTRICTED = 3

    @JvmStatic
    fun normal(): Int = 0

    @JvmStatic
    fun unavailable(): Int = accountLimitType

    @JvmStatic
    fun restricted(): Int = RESTRICTED

    /**
     * Login outcomes reuse the page codes: account gives 2, ticket gives 3, company gives 1.
     */
    object STATUS {
        /** 登录失败（会话已清除），不进入门店页 */
        @JvmStatic
        fun defaultStatus(): Int = -1

        /** 网络异常 */
        @JvmStatic
        fun networkStatus(): Int = -2

        @JvmStatic
        fun accountStatus(): Int = unavailable()

        @JvmStatic
        fun ticketStatus(): Int = restricted()

        @JvmStatic
        fun companyStatus(): Int = noStoreType
    }
}
