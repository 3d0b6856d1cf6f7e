/*
 * Holds a gift's tag, name and count, where num is read-only while tag and name can be reassigned.
 */
package com.telbevik.keycustomer.ui.shoppingcart.entity

data class GiftsBean(var tag: String, var name: String,val num:Int)
