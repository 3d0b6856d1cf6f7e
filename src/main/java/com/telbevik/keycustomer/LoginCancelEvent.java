package com.telbevik.keycustomer;

/**
 * 登录页被取消
 */
public class LoginCancelEvent {
}
