/*
 * Parse targets for an upgrade-check reply; absent fields fall back to 0 or null.
 */
package com.telbevik.android.upgrade

/**
 * 升级检查接口的返回：ret 1 成功，data.update 为空表示没有新版本
 */
data class UpgradeResponse(
    val ret: Int = 0,
    val data: UpgradeData? = null
)

data class UpgradeData(
    val update: UpgradeInfo? = null
)
