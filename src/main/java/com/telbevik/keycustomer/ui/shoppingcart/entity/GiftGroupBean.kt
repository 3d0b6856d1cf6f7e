/*
 * Gives a title to a list of GiftBean entries, and that list defaults to null rather than empty.
 */
package com.telbevik.keycustomer.ui.shoppingcart.entity

data class GiftGroupBean(var title: String, var gifts: List<GiftBean>? = null)
