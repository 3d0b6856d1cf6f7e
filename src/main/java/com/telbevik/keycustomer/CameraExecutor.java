/*
 * Runs submitted tasks one at a time, in submission order, on a single worker thread fed by an
 * unbounded queue. Submission and shutdown both hold lock, so execute checks the shutdown flag and
 * enqueues as one step that cannot interleave with shutdown.
 */
package com.telbevik.keycustomer;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class CameraExecutor implements Executor {

    public final Object lock = new Object();
    public ThreadPoolExecutor executor = createExecutor();
    /**
     * Core and maximum size of 1 with zero keep-alive give exactly one worker thread.
     */
    public static ThreadPoolExecutor createExecutor() {
        return new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(), threadFactory);
    }

    public void shutdown() {
        synchronized (lock) {
            if (!executor.isShutdown()) {
                executor.shutdown();
            }
        }
    }

    /**
     * Static, so its counter is shared by every CameraExecutor; threads are named
     * CameraX-core_camera_0, CameraX-core_camera_1 and so on across all instances.
     */
    public static final ThreadFactory threadFactory = new ThreadFactory() {

        public final AtomicInteger threadCount = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            thread.setName(String.format(Locale.US, "CameraX-core_camera_%d",
                    threadCount.getAndIncrement()));
            return thread;
        }
    };

    @Override
    public void execute(Runnable command) {
        CameraPreconditions.checkNotNull(command);
        synchronized (lock) {
            CameraPreconditions.checkState(!executor.isShutdown(), "CameraExecutor is deinit");
            executor.execute(command);
        }
    }
}
