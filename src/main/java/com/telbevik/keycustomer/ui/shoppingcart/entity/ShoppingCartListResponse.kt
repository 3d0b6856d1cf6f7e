/*
 * Holds one shopping cart list result: delivery groups, amount and discount texts, a settle flag,
 * warnings, expired and recommended goods, gift groups and a countdown.
 */
package com.telbevik.keycustomer.ui.shoppingcart.entity

import com.telbevik.keycustomer.net.result.CountDown
import com.telbevik.keycustomer.ui.order.settlement.bean.SnapshotIdResult

/**
 * Only group_num, status and can_settle lack defaults and must be passed in. Every other field
 * defaults to null or 0L, so an unset list stays null rather than empty.
 */
data class ShoppingCartListResponse(
        var delivery_list: MutableList<DeliveryBean>? = null,
        var group_num: Int,
        var status: Int,
        var package_amount: String? = null,
        var total_amount: String? = null,
        var can_settle: Int,
        var price_desc: String? = null,
        var warnings: List<SnapshotIdResult.PackageDepositItem>? = null,
        var non_effective_goods_list: MutableList<SSUBean>? = null, //失效商品
        var discount_amount_desc: String? = null, //优惠文案
        var message: CartListResult.MessageInfo? = null,
        var recommend_goods_list: MutableList<RecommendBean>? = null, //推荐商品
        var show_stage_gift_list: MutableList<GiftGroupBean>? = null,
        var countdown: CountDown? = null,
        val current_timestamp: Long = 0L
)
