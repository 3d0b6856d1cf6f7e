/*
 * Returns the distribution channel by delegating to ChannelHelper.readChannel with the given
 * context.
 */
package com.telbevik.keycustomer;

import android.content.Context;

/**
 * 获取渠道
 */
public final class ChannelUtils  {

    public static String getChannel(Context context) {
        return ChannelHelper.readChannel(context);
    }
}
