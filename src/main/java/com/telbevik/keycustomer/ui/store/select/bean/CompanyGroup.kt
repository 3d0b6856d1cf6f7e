/*
 * Names one group and its Company stores, where stores stays null unless set.
 */
package com.telbevik.keycustomer.ui.store.select.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializing a group also serializes each Company in stores, which is itself Serializable.
 */
@Keep
data class CompanyGroup(
    val group_id: String,
    val group_name: String,
    val group_status: String,
    var stores: List<Company>? = null
) : Serializable
