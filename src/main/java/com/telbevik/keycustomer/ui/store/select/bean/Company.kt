/*
 * Describes one store with its group, location, status and type fields, all held as non-null
 * strings.
 */
package com.telbevik.keycustomer.ui.store.select.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializable lets a Company be written by Java serialization. Coordinates lat and lng stay
 * strings, so callers must parse them.
 */
@Keep
data class Company(
    val store_id: String,
    val group_id: String,
    var group_status: String,
    var group_name: String,
    val passport_id: String,
    val city_id: String,
    val area_id: String,// 区域ID阿
    val lat: String,
    val lng: String,
    var address: String,
    var name: String,
    var fulfillment: String,
    var store_status: String,
    var store_second_type_code_name: String
) : Serializable
