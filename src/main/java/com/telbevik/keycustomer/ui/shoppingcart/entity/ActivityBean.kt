/*
 * Holds three mutable, non-null strings: a tag, an activity id and a description.
 */
package com.telbevik.keycustomer.ui.shoppingcart.entity

data class ActivityBean(var tag: String, var activity_id: String, var desc: String)
