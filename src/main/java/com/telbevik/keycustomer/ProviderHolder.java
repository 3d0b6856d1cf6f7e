package com.telbevik.keycustomer;

/**
 * Exposes a single Provider instance to callers.
 */
public interface ProviderHolder {

    Provider getProvider();
}
