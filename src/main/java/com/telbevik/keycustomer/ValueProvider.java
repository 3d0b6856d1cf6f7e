package com.telbevik.keycustomer;

/**
 * An invoker that supplies one value on request.
 */
public interface ValueProvider extends BaseInvoker {

    Object getValue();
}
