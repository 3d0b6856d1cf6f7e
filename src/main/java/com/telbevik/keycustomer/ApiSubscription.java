/*
 * Handle for one subscription, which a caller can cancel and then query.
 */
package com.telbevik.keycustomer;

/**
 * 一次订阅；dispose 后不再向观察者分发结果，并取消仍在进行的请求
 */
public interface ApiSubscription {
    void dispose();

    boolean isDisposed();
}
