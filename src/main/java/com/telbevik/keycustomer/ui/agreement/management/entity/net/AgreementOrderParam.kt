package com.telbevik.keycustomer.ui.agreement.management.entity.net

import com.telbevik.keycustomer.JsonFieldName

/**
 * 描述：入参-请求协议配送清单
 * 类型：[AgreementOrderParam]
 */
data class AgreementOrderParam(
    @JsonFieldName("appoint_no")
    var appointNo: String,
    @JsonFieldName("page")
    var page: Int,
    @JsonFieldName("size")
    var size: Int
)
