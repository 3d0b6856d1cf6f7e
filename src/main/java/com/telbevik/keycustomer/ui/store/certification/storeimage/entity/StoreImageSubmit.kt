/*
 * Carries a submit outcome flag, its message text and the store_id.
 */
package com.telbevik.keycustomer.ui.store.certification.storeimage.entity

import androidx.annotation.Keep

@Keep
data class StoreImageSubmit(
        var result: Boolean,
        var message: String,
        var store_id: String
)
