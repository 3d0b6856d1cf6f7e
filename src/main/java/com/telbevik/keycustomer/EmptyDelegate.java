/*
 * Adds nothing to BaseDelegate and only passes the DelegateConfig to its constructor.
 */
package com.telbevik.keycustomer;

public class EmptyDelegate extends BaseDelegate {

    public EmptyDelegate(DelegateConfig delegateConfig) {
        super(delegateConfig);
    }
}
