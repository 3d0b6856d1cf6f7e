package com.telbevik.keycustomer;

/**
 * 用户信息需要重新拉取
 */
public class RefreshUserEvent {
}
