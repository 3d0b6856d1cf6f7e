package com.telbevik.android.upgrade

/**
 * 升级信息：type "0" 强制升级，"1" 可选升级；url 为安装包地址
 */
data class UpgradeInfo(
    val type: String? = null,
    val url: String? = null,
    val version: String? = null,
    val title: String? = null,
    val content: String? = null
)
