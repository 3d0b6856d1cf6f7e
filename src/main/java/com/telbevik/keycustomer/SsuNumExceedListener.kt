/*
 * Handles a cart item's quantity control reaching its limit, choosing between two fragment calls
 * by comparing the two values it reports.
 */
package com.telbevik.keycustomer

import com.telbevik.keycustomer.ui.shoppingcart.entity.ActivityGroupBean
import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean

/**
 * SSU数量超出限制监听器
 */
class SsuNumExceedListener(
    private val ssu: SSUBean,
    private val fragment: ShoppingCartFragment,
    private val activityGroupItem: ActivityGroupItem,
    private val activityGroupBean: ActivityGroupBean
) : (Int, Int) -> Unit {
    override fun invoke(newValue: Int, oldValue: Int) {
        // When the second argument is larger than the first, the fragment is asked to confirm
        // deleting the item; otherwise its over-limit handler runs.
        if (oldValue < newValue) {
            fragment.confirmDeleteSsu(ssu)
        } else {
            fragment.onSsuNumExceedLimit(ssu)
        }
    }
}
