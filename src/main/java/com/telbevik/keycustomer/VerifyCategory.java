/*
 * Verification business types, each holding the string title used for it, such as "login".
 */
package com.telbevik.keycustomer;

/**
 * 发起验证的业务类型
 */
public enum VerifyCategory {
    Login("login"),
    Sms("sms");

    private final String title;

    VerifyCategory(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }
}
