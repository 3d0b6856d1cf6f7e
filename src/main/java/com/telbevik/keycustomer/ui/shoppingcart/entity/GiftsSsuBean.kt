/*
 * Describes one gift item; every field, including num, is a non-null String.
 */
package com.telbevik.keycustomer.ui.shoppingcart.entity

data class GiftsSsuBean(var ssu_id: String, var sku_id: String, var img_url: String, var num: String, var format: String, var name: String)
