/*
 * Routes a delete tap on a cart item to the fragment's confirmDeleteSsu, passing the item; no
 * edit-mode check is made.
 */
package com.telbevik.keycustomer

import com.telbevik.keycustomer.ui.shoppingcart.entity.ActivityGroupBean
import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean

/**
 * SSU删除动作监听器
 */
class SsuDeleteClickAction(
    private val ssu: SSUBean,
    private val fragment: ShoppingCartFragment,
    private val activityGroupItem: ActivityGroupItem,
    private val activityGroupBean: ActivityGroupBean
) : () -> Unit {
    override fun invoke() {
        fragment.confirmDeleteSsu(ssu)
    }
}
