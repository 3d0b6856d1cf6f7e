/*
 * Static password checks: isEmpty treats null, empty or any text holding a whitespace character as
 * empty, and isValidFormat needs at least one ASCII letter and one digit.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;

/**
 * 密码输入校验
 */
public final class InputValidator {
    private InputValidator() {
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text) || text.matches(".*\\s.*");
    }

    /**
     * 同时包含字母和数字
     */
    public static boolean isValidFormat(String text) {
        return text != null && text.matches(".*[A-Za-z].*") && text.matches(".*[0-9].*");
    }
}
