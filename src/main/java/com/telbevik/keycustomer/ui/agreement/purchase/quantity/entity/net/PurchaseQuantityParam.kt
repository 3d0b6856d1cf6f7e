/*
 * Pairs appointNo with skuId under the snake_case keys given by JsonFieldName.
 */
package com.telbevik.keycustomer.ui.agreement.purchase.quantity.entity.net

import com.telbevik.keycustomer.JsonFieldName

data class PurchaseQuantityParam(
    @JsonFieldName("appoint_no")
    var appointNo: String,
    @JsonFieldName("sku_id")
    var skuId: Long
)
