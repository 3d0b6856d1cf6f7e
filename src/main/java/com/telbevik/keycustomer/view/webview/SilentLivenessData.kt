/*
 * Wraps one image string, tagged with a JsonFieldName of the same name.
 */
package com.telbevik.keycustomer.view.webview

import androidx.annotation.Keep
import com.telbevik.keycustomer.JsonFieldName

@Keep
data class SilentLivenessData(
    @JsonFieldName("image") val image: String,
)
