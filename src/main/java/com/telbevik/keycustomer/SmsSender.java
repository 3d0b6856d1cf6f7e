/*
 * Contract for sending a verification code of a given type and for logging in.
 */
package com.telbevik.keycustomer;

/**
 * 短信验证页：发送验证码（"0" 短信、"1" 语音）与以验证码登录
 */
public interface SmsSender {
    void sendSms(String type);

    void login();
}
