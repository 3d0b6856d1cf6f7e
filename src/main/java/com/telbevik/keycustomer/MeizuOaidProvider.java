/*
 * Passes two fixed strings to the OaidProviderBase constructor.
 */
package com.telbevik.keycustomer;

public class MeizuOaidProvider extends OaidProviderBase {
    public MeizuOaidProvider() {
        super("com.meizu.flyme.openidsdk", "");
    }
}
