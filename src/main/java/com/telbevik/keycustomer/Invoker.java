/*
 * Call contract that takes an argument array and returns a result object.
 */
package com.telbevik.keycustomer;

public interface Invoker extends BaseInvoker {
    Object invoke(Object[] args);
}
