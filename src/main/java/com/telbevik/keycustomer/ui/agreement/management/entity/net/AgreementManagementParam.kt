package com.telbevik.keycustomer.ui.agreement.management.entity.net

import com.telbevik.keycustomer.JsonFieldName

/**
 * 描述：入参-请求协议管理列表
 * 类型：[AgreementManagementParam]
 */
data class AgreementManagementParam(
    @JsonFieldName("appoint_status")
    var status: Int,
    @JsonFieldName("page")
    var page: Int,
    @JsonFieldName("size")
    var size: Int
)
