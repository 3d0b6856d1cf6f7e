/*
 * Describes one delivery by id and status, together with its activity groups, stage gift groups,
 * name, Tip, freight tip and show_tip_step.
 */
package com.telbevik.keycustomer.ui.shoppingcart.entity

/**
 * delivery_id, status and show_tip_step must always be passed, and only delivery_id cannot be
 * reassigned.
 */
data class DeliveryBean (
    val delivery_id: Int,
    var activity_group: List<ActivityGroupBean>? = null,
    var stage_gift_group: List<GiftsGroupBean>? = null,
    var status: Int,
    var delivery_name: String? = null,
    var tip: Tip? = null,
    var freight_tip: FreightTipBean? = null,
    var show_tip_step:Int
)
