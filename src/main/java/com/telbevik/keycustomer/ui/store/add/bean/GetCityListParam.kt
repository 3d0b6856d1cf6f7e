/*
 * Wraps a single parent id, the only field a city-list parameter carries.
 */
package com.telbevik.keycustomer.ui.store.add.bean

import androidx.annotation.Keep

@Keep
data class GetCityListParam(
        var parent_id: String//父类ID
)
