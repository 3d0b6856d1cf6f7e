package com.telbevik.keycustomer

/**
 * 主进程启动时的一次性准备：AppInitializer.init 第一次引用它时记下 SDK 的启动时间。
 */
object StartupInitializer {
    /** 第一次被引用（初始化）时的时间，毫秒 */
    val startTime: Long = System.currentTimeMillis()
}
