/*
 * Bundles a nullable tickets string with a non-null registration_id value.
 */
package com.telbevik.keycustomer.ui.store.select.bean

import androidx.annotation.Keep

@Keep
data class LoginByTicketsParam(val tickets: String?, val registration_id: String)
