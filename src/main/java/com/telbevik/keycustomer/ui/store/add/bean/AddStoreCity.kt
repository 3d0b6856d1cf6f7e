/*
 * Holds one city-level id and name, plus a selection flag that defaults to false.
 */
package com.telbevik.keycustomer.ui.store.add.bean

import androidx.annotation.Keep

@Keep
data class AddStoreCity(
        var id: String,// 市级的ID
        var name: String,// 市级的名称
        var isSelect: Boolean = false
)
