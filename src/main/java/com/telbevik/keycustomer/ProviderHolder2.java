/*
 * Declares two accessors: one yields a Target, the other an Invocation of Object.
 */
package com.telbevik.keycustomer;

public interface ProviderHolder2 {
    Target get();

    Invocation<Object> invoke();
}
