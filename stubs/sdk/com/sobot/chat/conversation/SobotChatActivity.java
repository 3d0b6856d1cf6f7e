/*
 * Stand-in for the Sobot SDK's chat screen (com.sobot.chat), which can't be had: no registry serves
 * it. There is no chat service behind it: the screen only says that online chat is not available.
 */
package com.sobot.chat.conversation;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

public class SobotChatActivity extends FragmentActivity {
    public static final String NOT_AVAILABLE = "在线客服暂不可用";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(NOT_AVAILABLE);
        setContentView(message);
    }
}
