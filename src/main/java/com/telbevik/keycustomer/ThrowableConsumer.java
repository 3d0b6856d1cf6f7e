package com.telbevik.keycustomer;

/**
 * Subclasses implement accept to handle the received throwable.
 */
public abstract class ThrowableConsumer implements Function1<Throwable, Unit> {
    public abstract void accept(Throwable th);
}
