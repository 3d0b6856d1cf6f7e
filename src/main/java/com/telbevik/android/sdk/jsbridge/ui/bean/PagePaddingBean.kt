/*
 * Bundles page flags, a background colour string and a nested EdgeInsets. A no-argument instance
 * has every flag true, all insets zero and background "#fff".
 */
package com.telbevik.android.sdk.jsbridge.ui.bean

import androidx.annotation.Keep
import com.telbevik.keycustomer.JsonFieldName

@Keep
data class PagePaddingBean(
    val allowsEdges: Boolean = true,
    val edgeInsets: EdgeInsets = EdgeInsets(),
    @JsonFieldName("allowBackForwardRelaod")
    val allowBackForwardReload: Boolean = true,
    val background: String = "#fff",
    val allowsBackForwardNavigationGestures: Boolean = true,
)
