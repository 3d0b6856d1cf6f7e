/*
 * Static format check; a null or empty string returns false before the regex runs.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;

/**
 * 手机号格式：1 开头、第二位 3～9 的 11 位数字
 */
public final class PhoneValidator {
    private PhoneValidator() {
    }

    public static boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }
}
