/*
 * Abstract main-thread coroutine dispatcher that also implements DelayScheduler; the marker-taking
 * constructor just delegates to the no-argument one.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class AbstractPageBase extends MainCoroutineDispatcher implements DelayScheduler {
    public AbstractPageBase() {
    }

    public AbstractPageBase(DefaultConstructorMarker marker) {
        this();
    }
}
