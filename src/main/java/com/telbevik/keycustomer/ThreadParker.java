/*
 * Shared clock source that calls the platform directly. Parking uses LockSupport, time comes from
 * System.nanoTime, tasks are returned unwrapped, and the four lifecycle hooks do nothing.
 */
package com.telbevik.keycustomer;

import java.util.concurrent.locks.LockSupport;

public final class ThreadParker implements ClockSource {
    public static final ThreadParker INSTANCE = new ThreadParker();

    @Override
    public void onBegin() {
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onExit() {
    }

    @Override
    public void parkNanos(Object blocker, long nanos) {
        // LockSupport may return early on unpark, interrupt or spuriously, so callers must recheck
        // their wait condition.
        LockSupport.parkNanos(blocker, nanos);
    }

    @Override
    public void unpark(Thread thread) {
        LockSupport.unpark(thread);
    }

    @Override
    public Runnable wrapTask(Runnable runnable) {
        return runnable;
    }

    @Override
    public long nanoTime() {
        return System.nanoTime();
    }
}
