/*
 * Carries one mutable, nullable company_id, which is null unless given.
 */
package com.telbevik.keycustomer.ui.store.select.bean

import androidx.annotation.Keep

@Keep
data class ChangeCompanyParam(
    var company_id: String? = null
)
