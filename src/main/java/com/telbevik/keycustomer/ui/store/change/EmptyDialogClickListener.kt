/*
 * Implements DialogHelper.ConfirmListener with both buttons doing nothing.
 */
package com.telbevik.keycustomer.ui.store.change

import com.telbevik.keycustomer.DialogHelper

class EmptyDialogClickListener : DialogHelper.ConfirmListener {
	override fun onNegativeButtonClick() {
	}

	override fun onPositiveButtonClick() {
	}
}
