/*
 * Receives the token produced when ConfigHolder verification passes.
 */
package com.telbevik.keycustomer;

/**
 * 滑块验证通过，secret 为验证凭证
 */
public interface CaptchaCallback {
    void onVerified(String secret);
}
