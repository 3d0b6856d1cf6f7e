/*
 * Forwards a cart item's checkbox change to the fragment's item-check handler; the index from the
 * control is ignored, so only the item and checked state reach the fragment.
 */
package com.telbevik.keycustomer

import com.telbevik.keycustomer.ui.shoppingcart.entity.ActivityGroupBean
import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean

/**
 * SSU选择状态变化监听器
 */
class SsuCheckChangeListener(
    private val ssu: SSUBean,
    private val fragment: ShoppingCartFragment,
    private val activityGroupItem: ActivityGroupItem,
    private val activityGroupBean: ActivityGroupBean
) : (Int, Boolean) -> Unit {
    override fun invoke(index: Int, checked: Boolean) {
        fragment.onSsuChecked(ssu, checked)
    }
}
