/*
 * Forwards a gift group's checkbox change to the cart fragment; the index from the control is
 * dropped and only the checked state is passed on.
 */
package com.telbevik.keycustomer

import com.telbevik.keycustomer.ui.shoppingcart.entity.DeliveryBean
import com.telbevik.keycustomer.ui.shoppingcart.entity.GiftsGroupBean

class GiftGroupCheckListener(
    private val giftsGroupBean: GiftsGroupBean,
    private val fragment: ShoppingCartFragment,
    private val deliveryBean: DeliveryBean,
    private val deliveryItem: DeliveryItem,
) : (Int, Boolean) -> Unit {
    override fun invoke(index: Int, checked: Boolean) {
        fragment.onGiftGroupChecked(giftsGroupBean, checked)
    }
}
