/*
 * Hands a recommended item to the fragment's delete confirmation when the action fires; no
 * edit-mode check is made.
 */
package com.telbevik.keycustomer

import com.telbevik.keycustomer.ui.shoppingcart.entity.RecommendBean

/**
 * 推荐商品删除动作监听器
 */
class RecommendDeleteAction(
    private val recommendBean: RecommendBean,
    private val fragment: ShoppingCartFragment,
    private val list: List<Any>,
    private val recommendItemsHeader: RecommendItemsHeader
) : () -> Unit {
    override fun invoke() {
        fragment.confirmDeleteRecommend(recommendBean)
    }
}
