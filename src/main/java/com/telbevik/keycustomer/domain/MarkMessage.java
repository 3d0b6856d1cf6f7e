/*
 * Read-only result for one message; status is a plain int, so an absent value reads as 0.
 */
package com.telbevik.keycustomer.domain;

/**
 * 标记推送消息已读的结果：消息 id 与状态（1 本次标记为已读，2 之前已读过）
 */
public class MarkMessage {
    private String msg_id;
    private int status;

    public String getMsg_id() {
        return msg_id;
    }

    public int getStatus() {
        return status;
    }
}
