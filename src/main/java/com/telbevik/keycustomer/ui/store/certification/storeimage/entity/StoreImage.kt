/*
 * Holds one image entry's status, reason text and optional db_value string list.
 */
package com.telbevik.keycustomer.ui.store.certification.storeimage.entity

import androidx.annotation.Keep

@Keep
data class StoreImage(
        var status: String,
        var reason: String,
        var db_value: MutableList<String>? = null
)
