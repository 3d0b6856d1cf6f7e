/*
 * Scheduler that hands its ThreadFactory to a new NewThreadWorker on each createWorker call; the
 * no-argument constructor uses one shared named factory.
 */
package com.telbevik.keycustomer;

import java.util.concurrent.ThreadFactory;

public final class NewThreadScheduler extends Scheduler {
    public static final NamedThreadFactory SCHEDULER;
    public final ThreadFactory threadFactory;

    static {
        // thread priority from the system property, clamped to 1..10
        int max = Math.max(1, Math.min(10, Integer.getInteger("rx2.newthread-priority", 5).intValue()));
        // Read once at class load; a property of 12 becomes 10, and an unset property gives 5.
        SCHEDULER = new NamedThreadFactory("RxNewThreadScheduler", max);
    }

    public NewThreadScheduler() {
        this(SCHEDULER);
    }

    public NewThreadScheduler(ThreadFactory threadFactory2) {
        this.threadFactory = threadFactory2;
    }

    @Override // com.telbevik.keycustomer.Scheduler
    public Scheduler.Worker createWorker() {
        return new NewThreadWorker(this.threadFactory);
    }
}
