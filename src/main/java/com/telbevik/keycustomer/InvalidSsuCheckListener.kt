/*
 * Forwards a checkbox change on an unavailable item to the same fragment handler that
 * SsuCheckChangeListener uses for valid items; the row index is ignored.
 */
package com.telbevik.keycustomer

import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean
import com.telbevik.keycustomer.ui.shoppingcart.entity.ShoppingCartListResponse

class InvalidSsuCheckListener(
    private val invalidSsu: SSUBean,
    private val fragment: ShoppingCartFragment,
    private val activityGroupItem: ActivityGroupItem,
    private val shoppingCartListResponse: ShoppingCartListResponse?,
    private val shoppingCartDeliveryInvalidItem: DeliveryInvalidItem,
    private val list: List<Any>
) : (Int, Boolean) -> Unit {
    override fun invoke(index: Int, checked: Boolean) {
        fragment.onSsuChecked(invalidSsu, checked)
    }
}
