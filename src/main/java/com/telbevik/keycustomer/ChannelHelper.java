/*
 * readChannel returns exactly what ApkUtils.getChannel gives for the context, adding no caching
 * and no default.
 */
package com.telbevik.keycustomer;

import android.content.Context;

/**
 * 渠道号：从安装包签名块里写入的渠道信息读取（见 {@link ApkUtils}）。
 */
public final class ChannelHelper {

    private ChannelHelper() {
    }

    /** 安装包里没有写渠道时返回 null */
    public static String readChannel(Context context) {
        return ApkUtils.getChannel(context);
    }
}
