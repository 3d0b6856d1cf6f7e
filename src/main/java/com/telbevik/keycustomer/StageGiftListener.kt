/*
 * Receives the cart's stage gift groups; the list may be null.
 */
package com.telbevik.keycustomer

import com.telbevik.keycustomer.ui.shoppingcart.entity.GiftGroupBean

/**
 * 购物车里满额赠品（阶梯赠）列表的接收者
 */
interface StageGiftListener {
    fun onStageGiftList(list: List<GiftGroupBean>?)
}
