/*
 * Holds silent liveness check settings as one immutable, serializable value; every field has a
 * default, so callers name only what they change.
 */
package com.telbevik.android.sdk.silent.liveness.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SilentLivenessBean(
    val timeOutDuration: Int = 10,//录制超时时间
    val threshold: Float = 0.950f,
    val isBrowOcclusion: Boolean = false,//是否判断眼睛遮挡
    val isIllumination: Boolean = true,//是否判断光照条件
    val isBlurry: Boolean = true,//是否判断视频画面模糊
    val isOcclusion: Boolean = true,//是否判断遮挡
    val minDuration: Int = 0,//最少的时间要求
    val minFrames: Int = 4,//最少帧要求
    val farRate: Float = 0.40f,//前方距离
    val closeRate: Float = 0.80f,//适中距离
    val title: String = "人脸识别"
) : Serializable
