/*
 * Dialog button listener whose click does nothing; one shared instance serves every dialog that
 * uses it.
 */
package com.telbevik.keycustomer

import android.content.DialogInterface

/**
 * 点击监听器 - 无操作
 */
object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
