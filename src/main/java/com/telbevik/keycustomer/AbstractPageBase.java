package com.telbevik.keycustomer;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbstractPageBase extends BaseFragmentState implements DelayScheduler {
    public AbstractPageBase() {
    }

    /**
     * The marker is ignored; this only delegates to the no-argument constructor.
     */
    public AbstractPageBase(DefaultConstructorMarker marker) {
        this();
    }
}
