package com.telbevik.keycustomer;

/**
 * 登录用户或门店变了，页面按新身份刷新
 */
public class ClassChangeEvent {
}
