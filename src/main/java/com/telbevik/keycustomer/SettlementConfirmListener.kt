/*
 * Starts order settlement when the dialog's confirm button is pressed; the cancel button does
 * nothing.
 */
package com.telbevik.keycustomer

import com.telbevik.keycustomer.router.order.IKeyCustomerOrder

class SettlementConfirmListener : DialogHelper.ConfirmListener {
    override fun onPositiveButtonClick() {
        ServiceLocator.get<IKeyCustomerOrder>().orderSettlement("", "")
    }

    override fun onNegativeButtonClick() {

    }
}
