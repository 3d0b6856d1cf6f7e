/*
 * Bundles one activity's type and id with an optional tag, description, task id, link, GiftsBean
 * list and SSUBean goods list.
 */
package com.telbevik.keycustomer.ui.shoppingcart.entity

/**
 * activity_type, activity_id and link have no defaults, so every caller must pass them, though
 * link may be null.
 */
data class ActivityGroupBean(
    val tag: String? = null,
    val desc: String? = null,
    val activity_type: Int,
    val activity_id: String,
    val task_id: String? = null,
    val link: LinkBean?,
    var gifts: List<GiftsBean>? = null,
    var goods_list: List<SSUBean>? = null
)
