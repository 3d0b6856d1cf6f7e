/*
 * Keeps a registry of scheduled executors and a background task that periodically calls purge on
 * each one, which drops cancelled tasks from their queues. newScheduledExecutor creates
 * single-thread executors and registers them. The static initializer computes the purge period and
 * starts the purge executor through schedulePurge. On each run, executors that have shut down are
 * removed from the registry and the rest are purged. The registry and the purge-executor reference
 * are shared statics, held in a concurrent map and an atomic reference, so registration and
 * purging can happen on different threads.
 */
package com.telbevik.keycustomer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ExecutorPurger {
    public static final int purgePeriodSeconds;
    public static final AtomicReference<ScheduledExecutorService> purgeExecutorRef = new AtomicReference<>();
    /**
     * Used as a concurrent set: only the keys matter, and each value is the executor itself.
     */
    public static final Map<ScheduledThreadPoolExecutor, Object> executorsToPurge = new ConcurrentHashMap();

    static {
        int i;
        Properties properties = System.getProperties();
        boolean containsKey = properties.containsKey("rx2.purge-enabled");
        // The configured period is used only when the enabled flag is true and the period property
        // exists; otherwise the period is 1 second. Example: with both properties set and the
        // period set to 5, purges run every 5 seconds.
        if (containsKey && Boolean.getBoolean("rx2.purge-enabled") && properties.containsKey("rx2.purge-period-seconds")) {
            i = Integer.getInteger("rx2.purge-period-seconds", 1).intValue();
        } else {
            i = 1;
        }
        purgePeriodSeconds = i;
        schedulePurge();
    }

    public static ScheduledExecutorService newScheduledExecutor(ThreadFactory threadFactory) {
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, threadFactory);
        // Only ScheduledThreadPoolExecutor exposes purge, so any other implementation is returned
        // without being registered.
        if (newScheduledThreadPool instanceof ScheduledThreadPoolExecutor) {
            executorsToPurge.put((ScheduledThreadPoolExecutor) newScheduledThreadPool, newScheduledThreadPool);
        }
        return newScheduledThreadPool;
    }

    public static void schedulePurge() {
        // Retries until a live purge executor is installed, discarding one that lost the race
        while (true) {
            AtomicReference<ScheduledExecutorService> atomicReference = purgeExecutorRef;
            ScheduledExecutorService scheduledExecutorService = atomicReference.get();
            if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
                ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, new NamedThreadFactory("RxSchedulerPurge"));
                // The compare-and-set succeeds only if no other thread has replaced the reference
                // since it was read. If it fails, the new executor is shut down and the loop
                // checks the reference again.
                if (atomicReference.compareAndSet(scheduledExecutorService, newScheduledThreadPool)) {
                    newScheduledThreadPool.scheduleAtFixedRate(new PurgeTask(), purgePeriodSeconds, purgePeriodSeconds, TimeUnit.SECONDS);
                    return;
                } else {
                    newScheduledThreadPool.shutdownNow();
                }
            } else {
                return;
            }
        }
    }

    public static final class PurgeTask implements Runnable {
        @Override
        public void run() {
            try {
                // Iterates over a snapshot of the keys, so entries can be removed from the map
                // during the loop.
                Iterator it = new ArrayList(ExecutorPurger.executorsToPurge.keySet()).iterator();
                while (it.hasNext()) {
                    ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) it.next();
                    if (scheduledThreadPoolExecutor.isShutdown()) {
                        ExecutorPurger.executorsToPurge.remove(scheduledThreadPoolExecutor);
                    } else {
                        scheduledThreadPoolExecutor.purge();
                    }
                }
            } catch (Throwable th) {
                LogUtils2.onError(th);
            }
        }
    }
}
