/*
 * Pairs a protobufData string with a list of image strings, each tagged with a JsonFieldName
 * matching its property name.
 */
package com.telbevik.keycustomer.view.webview

import androidx.annotation.Keep
import com.telbevik.keycustomer.JsonFieldName

@Keep
data class MotionLivenessData(
    @JsonFieldName("protobufData") val protobufData: String,
    @JsonFieldName("images") val images: List<String>
)
