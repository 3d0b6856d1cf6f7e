package com.telbevik.keycustomer.router.user

/**
 * 描述：大客户通过路由跳转到用户的服务
 */
interface IKeyCustomerUser {

    /**
     * 选择订单
     *
     * @param type   订单类型
     * @param status 订单状态
     */
    fun selectOrder(type: String?, status: Int? = 0)

    /**
     * 进入商品列表
     *
     * @param productId 商品列表id
     * @param productType 商品类型
     */
    fun productList(productId: String?, productType: Int?= 0)

    /**
     * 反馈
     */
    fun feedback()

    /**
     * 关于我们
     */
    fun aboutUs()

    /**
     * 客服中心
     */
    fun serviceCenter()
}
