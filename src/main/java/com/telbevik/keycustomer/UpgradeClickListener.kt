/*
 * Callbacks for the upgrade dialog's two buttons, each passing back the dialog's UpgradeInfo.
 */
package com.telbevik.keycustomer

import com.telbevik.android.upgrade.UpgradeInfo

/**
 * 升级弹框的按钮：开始下载 / 关闭
 */
interface UpgradeClickListener {
    fun startDownload(info: UpgradeInfo?)

    fun onUpgradeStop(info: UpgradeInfo?)
}
