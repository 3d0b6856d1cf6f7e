package com.telbevik.keycustomer;

/**
 * Event loop bound to the thread given at construction, which getThread returns.
 */
public final class ThreadContext extends ThreadEventLoop {

    public final Thread thread;

    public ThreadContext(Thread thread) {
        super();
        this.thread = thread;
    }

    @Override
    public Thread getThread() {
        return this.thread;
    }
}
