package com.telbevik.keycustomer

import android.content.Context

/**
 * 打开系统页面（如应用详情设置页）所用的宿主上下文：页面本身即是
 */
typealias HostContext = Context
