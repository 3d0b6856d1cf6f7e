/*
 * Opens the goods detail page for an item in an activity group by passing it to the fragment; edit
 * mode is not checked.
 */
package com.telbevik.keycustomer

import com.telbevik.keycustomer.ui.shoppingcart.entity.ActivityGroupBean
import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean

/**
 * SSU商品点击动作监听器
 */
class SsuGoodsTapAction(
    private val ssu: SSUBean,
    private val fragment: ShoppingCartFragment,
    private val activityGroupItem: ActivityGroupItem,
    private val activityGroupBean: ActivityGroupBean
) : () -> Unit {
    override fun invoke() {
        fragment.goToGoodsDetail(ssu)
    }
}
