/*
 * Holds one scope string; its default lets the class be built without arguments.
 */
package com.telbevik.android.sdk.jsbridge.ui.bean

import androidx.annotation.Keep

@Keep
data class AuthorizeBean(
    val scope: String = ""
)
