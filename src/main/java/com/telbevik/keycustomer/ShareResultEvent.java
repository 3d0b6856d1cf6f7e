/*
 * Immutable event carrying whether one share attempt succeeded, fixed at construction.
 */
package com.telbevik.keycustomer;

/**
 * 微信分享的结果
 */
public class ShareResultEvent {
    private final boolean success;

    public ShareResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
