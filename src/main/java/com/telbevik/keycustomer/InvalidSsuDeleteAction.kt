/*
 * Asks the fragment to confirm deletion of an unavailable item, the same call made by
 * InvalidSsuDeleteClickAction and SsuDeleteClickAction; no edit-mode check is made.
 */
package com.telbevik.keycustomer

import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean
import com.telbevik.keycustomer.ui.shoppingcart.entity.ShoppingCartListResponse

class InvalidSsuDeleteAction(
    private val invalidSsu: SSUBean,
    private val fragment: ShoppingCartFragment,
    private val activityGroupItem: ActivityGroupItem,
    private val shoppingCartListResponse: ShoppingCartListResponse?,
    private val shoppingCartDeliveryInvalidItem: DeliveryInvalidItem,
    private val list: List<Any>
) : () -> Unit {
    override fun invoke() {
        fragment.confirmDeleteSsu(invalidSsu)
    }
}
