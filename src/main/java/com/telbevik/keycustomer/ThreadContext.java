/*
 * Coroutine event loop whose getThread reports the thread given at construction instead of
 * choosing one itself.
 */
package com.telbevik.keycustomer;

import kotlinx.coroutines.EventLoopImplBase;

public final class ThreadContext extends EventLoopImplBase {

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
