/*
 * Bundles optional user and company records with two required values, MC_GRAY and
 * isNeedGetCompany, which have no defaults.
 */
package com.telbevik.keycustomer.ui.store.select.bean

import androidx.annotation.Keep

@Keep
data class ChangeCompany(
    val USER_INFO: UserInfo? = null,
    val COMPANY_INFO: CompanyInfoNew? = null,
    val MC_GRAY: String,
    val isNeedGetCompany: Boolean
)
