/*
 * Holds the settings for a motion liveness check as one immutable, serializable value with a
 * default for every field.
 */
package com.telbevik.android.sdk.motion.liveness.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MotionLivenessBean(
    val motions: List<Int> = arrayListOf(0, 1, 2, 3),//动作集合
    val timeOutDuration: Int = 10,//录制超时时间
    val complexity: Int = 0,
    val threshold: Float = 0.950f,
    val isBrowOcclusion: Boolean = false,//是否判断眼睛遮挡
    val isVoicePrompt: Boolean = true,//是否语音提示
    val farRate: Float = 0.4f,//前方距离
    val closeRate: Float = 0.8f,//适中距离
) : Serializable
