/*
 * On confirm, starts order settlement through the service-located order module with the pay way's
 * SSU list; cancelling does nothing.
 */
package com.telbevik.keycustomer

import com.telbevik.keycustomer.domain.PayWayBean
import com.telbevik.keycustomer.router.order.IKeyCustomerOrder

class PaySettlementDialogListener(private val payWayBean: PayWayBean) : DialogHelper.ConfirmListener {

    override fun onPositiveButtonClick() {
        ServiceLocator.get<IKeyCustomerOrder>().orderSettlement("", "",
            payWayBean.ssu_list)
    }

    override fun onNegativeButtonClick() {

    }

}
