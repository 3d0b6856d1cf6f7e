package com.telbevik.keycustomer

import com.telbevik.keycustomer.ui.shoppingcart.entity.GiftGroupBean

/**
 * 购物车刷新后发出的满额赠品列表（可为 null）
 */
class StageGiftEvent(val list: List<GiftGroupBean>?)
