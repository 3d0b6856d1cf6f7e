/*
 * Password checks plus the submit call, which takes the login ticket.
 */
package com.telbevik.keycustomer;

/**
 * 设置密码（注册）：规则校验与提交
 */
public interface RegisterContract {
    boolean isValid();

    boolean isLengthValid();

    void register(String ticket);

    boolean isFormatValid();

    boolean isNotEmpty();
}
