/*
 * A Kotlin Function1 from Throwable to Unit whose subclasses supply accept.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public abstract class ThrowableConsumer implements Function1<Throwable, Unit> {
    public abstract void accept(Throwable th);
}
