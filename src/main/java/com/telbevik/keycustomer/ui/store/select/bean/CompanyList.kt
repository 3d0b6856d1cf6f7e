/*
 * Pairs an optional mutable list of company groups with an optional selected store.
 */
package com.telbevik.keycustomer.ui.store.select.bean

import androidx.annotation.Keep

@Keep
data class CompanyList(
    var list: MutableList<CompanyGroup>? = null,
    var selected_store: Company? = null
)
