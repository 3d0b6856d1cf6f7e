/*
 * Adds an Int num, read from the num JSON key, to GoodsBaseInfo typed with ComboInfo.
 */
package com.telbevik.keycustomer.ui.category.entity.bean

import androidx.annotation.Keep
import com.telbevik.keycustomer.JsonFieldName
import com.telbevik.keycustomer.domain.ComboInfo
import com.telbevik.keycustomer.domain.GoodsBaseInfo

/**
 * Data-class equals and hashCode use only num, not the inherited GoodsBaseInfo fields.
 */
@Keep
data class CategoryGoodsSsuList(
        @JsonFieldName("num")
        val num: Int
) : GoodsBaseInfo<ComboInfo>()
