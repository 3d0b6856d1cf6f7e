/*
 * Stand-in for the Sobot SDK's title mode (com.sobot.chat), which can't be had: no registry serves it.
 */
package com.sobot.chat.api.enumtype;

public enum SobotChatTitleDisplayMode {
    Default, ShowFixedText, ShowCompanyName
}
