/*
 * Stand-in for the Sobot SDK's link listener (com.sobot.chat), which can't be had: no registry serves it.
 */
package com.sobot.chat.listener;

public interface HyperlinkListener {
    void onUrlClick(String url);

    void onEmailClick(String email);

    void onPhoneClick(String phone);
}
