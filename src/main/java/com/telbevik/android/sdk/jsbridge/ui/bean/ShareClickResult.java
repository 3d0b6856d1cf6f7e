package com.telbevik.android.sdk.jsbridge.ui.bean;

import androidx.annotation.Keep;

/**
 * 分享面板点击结果：position 0 微信好友，1 朋友圈
 */
@Keep
public class ShareClickResult {
    private int position;
    private String channel;

    public static ShareClickResult create(int position) {
        ShareClickResult result = new ShareClickResult();
        result.position = position;
        // Any position other than 0 maps to wxtimeline. For example, position 1 and position 5
        // both give wxtimeline, and only 0 gives wxsession.
        result.channel = position == 0 ? "wxsession" : "wxtimeline";
        return result;
    }

    public int getPosition() {
        return position;
    }

    public String getChannel() {
        return channel;
    }
}
