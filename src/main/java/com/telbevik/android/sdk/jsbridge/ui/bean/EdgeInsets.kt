/*
 * Holds five integer insets, edge plus top, bottom, left and right, each zero by default.
 */
package com.telbevik.android.sdk.jsbridge.ui.bean

import androidx.annotation.Keep

@Keep
data class EdgeInsets(
    val edge: Int = 0,
    val top: Int = 0,
    val bottom: Int = 0,
    val left: Int = 0,
    val right: Int = 0,
)
