/*
 * Shares one static cached thread pool for background work such as saving preferences.
 */
package com.telbevik.keycustomer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池：保存偏好设置等不需要在主线程做的工作
 */
public final class ThreadPools {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * This is the same instance under a second name, so work sent through either field shares one
     * pool.
     */
    public static final ExecutorService BACKGROUND_EXECUTOR = executor;

    private ThreadPools() {
    }
}
