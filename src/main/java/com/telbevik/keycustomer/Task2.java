/*
 * Base for named tasks run through an ij3 queue. Subclasses implement runOnce, while the base
 * keeps the daemon flag, the next run time in nanoseconds and the one queue the task may belong
 * to.
 */
package com.telbevik.keycustomer;

public abstract class Task2 {
    public final boolean daemon;
    public final String name;
    /**
     * Starts at -1 in the constructor; only setNextExecuteNanoTime changes it.
     */
    public long nextExecuteNanoTime;
    public ij3 queue;

    public final boolean isDaemon() {
        return this.daemon;
    }

    public final String getName() {
        return this.name;
    }

    public final long getNextExecuteNanoTime() {
        return this.nextExecuteNanoTime;
    }

    public final ij3 getQueue() {
        return this.queue;
    }

    /**
     * Attaching to the current queue does nothing, and a first attach stores the queue; any other
     * queue throws, and nothing here clears the field.
     */
    public final void attachToQueue(ij3 queue) {
        ij3 taskQueue = this.queue;
        if (taskQueue != queue) {
            if (taskQueue == null) {
                this.queue = queue;
                return;
            }
            throw new IllegalStateException("task is in multiple queues");
        }
    }

    public final void setNextExecuteNanoTime(long nextExecuteNanoTime) {
        this.nextExecuteNanoTime = nextExecuteNanoTime;
    }

    public abstract long runOnce();

    @Override
    public String toString() {
        return this.name;
    }

    // mask 第 2 位置位时 daemon 取默认值 true
    public Task2(String name, boolean daemon, int mask, r83 marker) {
        // Example: mask 3 forces daemon true, while mask 1 keeps the passed value.
        this(name, (mask & 2) == 0 ? daemon : true);
    }

    public Task2(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
        this.nextExecuteNanoTime = -1;
    }
}
