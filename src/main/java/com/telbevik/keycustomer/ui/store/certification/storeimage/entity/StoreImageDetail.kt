/*
 * Pairs a store_id with optional StoreImage entries for shop_in_pic and door_face_pic.
 */
package com.telbevik.keycustomer.ui.store.certification.storeimage.entity

import androidx.annotation.Keep

@Keep
data class StoreImageDetail(
        var store_id: String,
        var shop_in_pic: StoreImage? = null,
        var door_face_pic: StoreImage? = null
)
