/*
 * Carries one phone number stored as a Long, zero by default.
 */
package com.telbevik.android.sdk.jsbridge.ui.bean

import androidx.annotation.Keep
import com.telbevik.keycustomer.JsonFieldName

@Keep
data class CallPhoneBean(@JsonFieldName("phone") val phone: Long = 0)
