/*
 * Dialog button listener that starts order settlement through the service-located order module for
 * any button, ignoring the dialog and index.
 */
package com.telbevik.keycustomer

import android.content.DialogInterface
import com.telbevik.keycustomer.router.order.IKeyCustomerOrder

/**
 * 点击监听器 - 执行立即结算
 */
object SettlementClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        ServiceLocator.get<IKeyCustomerOrder>().orderSettlement("", "")
    }
}
