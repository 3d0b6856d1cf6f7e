/*
 * Groups the fields for editing a business license: picture, merchant name, registration number,
 * expiry type as Int and expiry date as Long. Each property carries a @JsonFieldName giving its
 * snake_case name.
 */
package com.telbevik.keycustomer.ui.store.certification.license.entity.net

import com.telbevik.keycustomer.JsonFieldName

data class StoreEditBusinessLicenseParam(
        @JsonFieldName(value = "license_pic")
        var licensePic: String,  // 营业执照
        @JsonFieldName(value = "license_name")
        var licenseName: String ,  // 商户名
        @JsonFieldName(value = "reg_num")
        var regNum:String, // 注册号
        @JsonFieldName(value = "expire_type")
        var expireType:Int, //  营业执照营业期限类型
        @JsonFieldName(value = "expire_date")
        var expireDate:Long // 营业执照过期时间
)
