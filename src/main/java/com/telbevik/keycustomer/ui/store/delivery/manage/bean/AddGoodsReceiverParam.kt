package com.telbevik.keycustomer.ui.store.delivery.manage.bean

import androidx.annotation.Keep

/**
 * desc:收货人管理->添加收货人->入参bean
 */
@Keep
data class AddGoodsReceiverParam(
    var receiverName: String,   //收货人姓名
    var receiverPhone: String,  //收货人电话
    var isDefault: String       //是否设置为默认收货人
)
