/*
 * Stand-in for the Sobot customer-service SDK (com.sobot.chat), which can't be had: no registry
 * serves it. It keeps the settings the app gives it; its chat screen says chat is not available.
 */
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.listener.HyperlinkListener;

public final class SobotApi {
    private static SobotChatTitleDisplayMode titleDisplayMode = SobotChatTitleDisplayMode.Default;
    private static String customTitle = "";
    private static HyperlinkListener hyperlinkListener;

    private SobotApi() {
    }

    public static void setChatTitleDisplayMode(Context context, SobotChatTitleDisplayMode mode, String content) {
        titleDisplayMode = mode;
        customTitle = content == null ? "" : content;
    }

    public static SobotChatTitleDisplayMode getChatTitleDisplayMode() {
        return titleDisplayMode;
    }

    public static String getCustomTitle() {
        return customTitle;
    }

    public static void setHyperlinkListener(HyperlinkListener listener) {
        hyperlinkListener = listener;
    }

    public static HyperlinkListener getHyperlinkListener() {
        return hyperlinkListener;
    }
}
