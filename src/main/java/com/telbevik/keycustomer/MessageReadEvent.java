package com.telbevik.keycustomer;

/**
 * 一条推送消息已在服务端标记为已读
 */
public class MessageReadEvent {
}
