package com.telbevik.keycustomer.ui.agreement.management.entity.net

import com.telbevik.keycustomer.JsonFieldName

/**
 * 描述：入参-请求协议商品列表
 * 类型：[AgreementGoodsParam]
 */
data class AgreementGoodsParam(
    @JsonFieldName("appoint_no")
    var appointNo: String,
    @JsonFieldName("page")
    var page: Int,
    @JsonFieldName("size")
    var size: Int
)
