/*
 * Describes a gift group; its GiftsSsuBean list is optional and defaults to null.
 */
package com.telbevik.keycustomer.ui.shoppingcart.entity

data class GiftsGroupBean(var activity_type: Int, var status: Int, var unique_id: String, var name: String, var gifts_ssu_list: MutableList<GiftsSsuBean>? = null)
