package com.telbevik.keycustomer.ui.store.delivery.manage.bean

import androidx.annotation.Keep

/**
 * desc:收货人管理->删除收货人->入参bean
 */
@Keep
data class DeleteGoodsReceiverParam(
    var id: String?,   //收货人信息id
)
