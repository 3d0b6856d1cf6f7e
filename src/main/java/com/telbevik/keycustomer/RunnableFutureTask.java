/*
 * Runs a Runnable as a Callable that returns null, while keeping the running thread and the
 * finished state of its base task.
 */
package com.telbevik.keycustomer;

import java.util.concurrent.Callable;

public final class RunnableFutureTask extends AbstractDirectTask implements Callable<Void> {
    private static final long serialVersionUID = 1811839108042568751L;

    public RunnableFutureTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public Void call() {
        // The running thread is recorded for the duration of the call and cleared afterwards.
        this.runner = Thread.currentThread();
        try {
            this.runnable.run();
            return null;
        } finally {
            // Runs whether the runnable returns or throws, so the task is always marked FINISHED
            // and the runner reference is dropped.
            lazySet(AbstractDirectTask.FINISHED);
            this.runner = null;
        }
    }
}
