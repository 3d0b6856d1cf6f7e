/*
 * Opens the goods detail page for a cart item through the fragment; of the two items it receives,
 * only ssu is navigated to, and the tap is not blocked in edit mode.
 */
package com.telbevik.keycustomer

import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean
import com.telbevik.keycustomer.ui.shoppingcart.entity.ShoppingCartListResponse

class SsuGoodsClickAction(
    private val ssu: SSUBean,
    private val invalidSsu: SSUBean,
    private val fragment: ShoppingCartFragment,
    private val activityGroupItem: ActivityGroupItem,
    private val shoppingCartListResponse: ShoppingCartListResponse?,
    private val shoppingCartDeliveryInvalidItem: DeliveryInvalidItem,
    private val list: List<Any>
) : () -> Unit {
    override fun invoke() {
        fragment.goToGoodsDetail(ssu)
    }
}
