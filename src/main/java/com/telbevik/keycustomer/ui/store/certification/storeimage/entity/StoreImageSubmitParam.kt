/*
 * Holds the door_face_pic and shop_in_pic string lists, both required and mutable.
 */
package com.telbevik.keycustomer.ui.store.certification.storeimage.entity

import androidx.annotation.Keep

@Keep
data class StoreImageSubmitParam(
        var door_face_pic: MutableList<String>,
        var shop_in_pic: MutableList<String>
)
