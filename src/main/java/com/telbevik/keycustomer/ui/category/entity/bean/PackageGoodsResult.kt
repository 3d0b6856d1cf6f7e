package com.telbevik.keycustomer.ui.category.entity.bean

import androidx.annotation.Keep
import com.telbevik.keycustomer.JsonFieldName

/**
 * 组合商品
 */
@Keep
data class PackageGoodsResult(
		@JsonFieldName("unique_id")
		val uniqueId: String,
		@JsonFieldName("package_name")
		val packageName: String,
		@JsonFieldName("package_goods_kind")
		val packageGoodsKind: Int,
		@JsonFieldName("package_status")
		val packageStatus: Int,
		@JsonFieldName("package_total_price")
		val packageTotalPrice: String,
		@JsonFieldName("package_canbuy_num")
		val packageCanBuyNum: Int,
		@JsonFieldName("ssu_list")
		val ssuList: List<CategoryGoodsSsuList>
)
