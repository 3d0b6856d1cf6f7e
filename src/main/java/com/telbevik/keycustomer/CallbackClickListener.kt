/*
 * Wraps a callback as a dialog button listener; the dialog and button index are ignored, so any
 * button runs the action.
 */
package com.telbevik.keycustomer

import android.content.DialogInterface

/**
 * 点击监听器 - 执行指定回调
 */
class CallbackClickListener(
    private val action: () -> Unit,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        action.invoke()
    }
}
