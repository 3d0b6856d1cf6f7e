/*
 * Verification sub-scenarios, each holding a string title such as "sms_code".
 */
package com.telbevik.keycustomer;

/**
 * 验证的细分场景
 */
public enum VerifySubType {
    Password("password"),
    SmsCode("sms_code");

    private final String title;

    VerifySubType(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }
}
