/*
 * Callbacks for the whole upgrade flow. They cover the check result, creating the dialog (which
 * may be null), download start for optional and forced upgrades, success or failure, and the user
 * closing or stopping a forced upgrade.
 */
package com.telbevik.keycustomer

import com.telbevik.android.upgrade.UpgradeInfo

/**
 * 升级过程的回调（UpgradeManager.init 传入）
 */
interface UpgradeListener {
    fun onCheckResult(hasUpdate: Boolean, isManualCheck: Boolean)

    fun onCreateDialog(info: UpgradeInfo?, listener: UpgradeClickListener): DownloadProgressDialog?

    fun onDownloadStart()

    fun onForceDownloadStart()

    fun onDownloadSuccess(force: Boolean)

    fun onDownloadFailed(force: Boolean)

    fun onClose()

    fun onForceUpgradeStop()
}
