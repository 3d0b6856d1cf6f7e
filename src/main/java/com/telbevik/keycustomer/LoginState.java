package com.telbevik.keycustomer;

/**
 * 登录状态结果，由 LoginStateListener.onResultReceived 收到
 */
public class LoginState {
}
