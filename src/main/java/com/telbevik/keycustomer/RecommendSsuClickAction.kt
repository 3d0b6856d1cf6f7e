/*
 * Opens the detail page for a recommended item's SSU through the fragment's card detail
 * navigation, not the goods-detail path used for cart items.
 */
package com.telbevik.keycustomer

import com.telbevik.keycustomer.ui.shoppingcart.entity.RecommendBean

/**
 * 推荐商品点击动作监听器
 */
class RecommendSsuClickAction(
    private val recommendBean: RecommendBean,
    private val fragment: ShoppingCartFragment,
    private val list: List<Any>,
    private val recommendItemsHeader: RecommendItemsHeader
) : () -> Unit {
    override fun invoke() {
        fragment.goToGoodsDetailFromCard(recommendBean.recommend_ssu)
    }
}
