/*
 * Holds a company's id, city, user name, company name, status and sale area as strings.
 */
package com.telbevik.keycustomer.ui.store.select.bean

import androidx.annotation.Keep

/**
 * Only address, expect_period and current_store_pic are var. Unlike Company, this class is not
 * Serializable.
 */
@Keep
data class CompanyInfoNew(
    val company_id: String,
    val city_id: String,
    val city_name: String,
    val user_name: String,
    val company_name: String,
    val status: String,
    val sale_area_id: String,
    var address: String,
    var expect_period: String,
    var current_store_pic: String
)
