/*
 * Holds a text value, color and app link, each nullable and defaulting to null.
 */
package com.telbevik.keycustomer.ui.shoppingcart.entity

data class LinkBean(var value: String? = null, var color: String? = null, var app_link: String? = null)
