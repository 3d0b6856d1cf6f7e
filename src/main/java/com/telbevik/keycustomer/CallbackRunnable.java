/*
 * Executor task that hands one image-available event to the outer listener, passing the outer
 * wrapper.
 */
package com.telbevik.keycustomer;

public class CallbackRunnable implements Runnable {
    public final ExecutorImageListener outer;

    public CallbackRunnable(ExecutorImageListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.listener.onImageAvailable(outer.wrapper);
    }
}
