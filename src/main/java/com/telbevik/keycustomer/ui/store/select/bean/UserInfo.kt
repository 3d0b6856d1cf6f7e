/*
 * Holds user fields where tickets and token default to null; the other five are required.
 */
package com.telbevik.keycustomer.ui.store.select.bean

import androidx.annotation.Keep

@Keep
data class UserInfo(
    val tickets: String? = null,
    val token: String? = null,
    val passport_id: String,
    val phone: String,
    val time: String,
    val is_purchase: Int,
    val business_scope: String
)
