/*
 * Opens the detail page for an unavailable item through the fragment's goods-detail navigation,
 * the same entry used for valid items; the tap is not blocked in edit mode.
 */
package com.telbevik.keycustomer

import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean
import com.telbevik.keycustomer.ui.shoppingcart.entity.ShoppingCartListResponse

/**
 * 无效SSU商品点击动作监听器
 */
class InvalidSsuGoodsClickAction(
    private val invalidSsu: SSUBean,
    private val fragment: ShoppingCartFragment,
    private val activityGroupItem: ActivityGroupItem,
    private val shoppingCartListResponse: ShoppingCartListResponse?,
    private val shoppingCartDeliveryInvalidItem: DeliveryInvalidItem,
    private val list: List<Any>
) : () -> Unit {
    override fun invoke() {
        fragment.goToGoodsDetail(invalidSsu)
    }
}
