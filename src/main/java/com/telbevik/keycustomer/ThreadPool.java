/*
 * Runs the device-security SDK's background work on one static cached pool, which creates threads
 * on demand and reuses idle ones.
 */
package com.telbevik.keycustomer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 设备安全 SDK 的后台线程池
 */
public class ThreadPool {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
