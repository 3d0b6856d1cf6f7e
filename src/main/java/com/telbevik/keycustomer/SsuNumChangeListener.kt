/*
 * Forwards a quantity change from a cart item's counter to the fragment, old value then new, and
 * returns the fragment's Boolean result to the control.
 */
package com.telbevik.keycustomer

import com.telbevik.keycustomer.ui.shoppingcart.entity.ActivityGroupBean
import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean

/**
 * SSU数量变化监听器
 */
class SsuNumChangeListener(
    private val ssu: SSUBean,
    private val fragment: ShoppingCartFragment,
    private val activityGroupItem: ActivityGroupItem,
    private val activityGroupBean: ActivityGroupBean
) : (Int, Int) -> Boolean {
    override fun invoke(oldValue: Int, newValue: Int): Boolean {
        return fragment.onSsuNumChange(ssu, oldValue, newValue)
    }
}
