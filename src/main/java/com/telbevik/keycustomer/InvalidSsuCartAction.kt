/*
 * Requests an arrival notice for an unavailable item through the shared cart-remind manager, keyed
 * by the item's unique id.
 */
package com.telbevik.keycustomer

import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean
import com.telbevik.keycustomer.ui.shoppingcart.entity.ShoppingCartListResponse

/**
 * 无效SSU购物车动作监听器
 */
class InvalidSsuCartAction(
    private val invalidSsu: SSUBean,
    private val fragment: ShoppingCartFragment,
    private val activityGroupItem: ActivityGroupItem,
    private val shoppingCartListResponse: ShoppingCartListResponse?,
    private val shoppingCartDeliveryInvalidItem: DeliveryInvalidItem,
    private val list: List<Any>
) : () -> Unit {
    override fun invoke() {
        // While the cart is in edit mode the action returns at once, so no notice is requested.
        if (fragment.isEditMode()) return

        CartRemindManager.getInstance().requestArrivalNotice(
            fragment,
            invalidSsu.unique_id
        )
    }
}
