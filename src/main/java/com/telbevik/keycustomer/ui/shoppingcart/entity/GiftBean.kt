/*
 * Pairs a gift's name with an image string, both non-null and mutable.
 */
package com.telbevik.keycustomer.ui.shoppingcart.entity

data class GiftBean(var name: String, var img: String)
