/*
 * Holds an optional icon, link and text, each defaulting to null so it can be built empty.
 */
package com.telbevik.keycustomer.ui.shoppingcart.entity

data class FreightTipBean(
    var icon: CartListResult.FreightIconInfo? = null,
    var link: LinkBean? = null,
    var text: String? = null
)
