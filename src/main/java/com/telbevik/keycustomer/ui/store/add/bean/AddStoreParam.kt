package com.telbevik.keycustomer.ui.store.add.bean

import androidx.annotation.Keep

/**
 * Kept because property names, snake_case included, must survive shrinking; each id is paired with
 * its name for the same level.
 */
@Keep
data class AddStoreParam(
        var name: String,// 店铺名称
        var province_id: String,// 省级ID
        var province_name: String,// 省级名称
        var business_city_id: String,// 城市ID
        var city_name: String,// 城市名称
        var county_id: String,// 区县ID
        var county_name: String,// 区县名称
        var phone: String,//手机号
        var address_detail: String// 详细地址
)
