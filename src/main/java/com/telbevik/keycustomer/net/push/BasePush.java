/*
 * Exposes only the msg_id of a push payload; there is no setter, so parsing fills it.
 */
package com.telbevik.keycustomer.net.push;

/**
 * 推送通知携带的附加数据（notificationExtras 的 JSON）
 */
public class BasePush {
    private String msg_id;

    public String getMsg_id() {
        return msg_id;
    }
}
