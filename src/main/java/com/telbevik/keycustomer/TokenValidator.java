/*
 * Decides whether a cached deviceToken is still inside its 24-hour lifetime.
 */
package com.telbevik.keycustomer;

/**
 * 本地缓存的 deviceToken 有效期校验
 */
public class TokenValidator {
    /**
     * 有效期 24 小时
     */
    public static final long VALID_MILLIS = 24L * 60 * 60 * 1000;

    public static boolean isTokenValid(long tokenGetTime, long now) {
        // The time must be set, not in the future, and less than 24 hours old. For example, a time
        // of 1000 is valid up to now = 86400999 and invalid from 86401000. A zero time or a clock
        // that reads earlier than the fetch time gives false.
        return tokenGetTime > 0 && now >= tokenGetTime && now - tokenGetTime < VALID_MILLIS;
    }
}
