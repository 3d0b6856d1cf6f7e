package com.telbevik.keycustomer;

/**
 * 需要重新登录（登录态失效）的事件
 */
public class LoginRequiredEvent {
}
