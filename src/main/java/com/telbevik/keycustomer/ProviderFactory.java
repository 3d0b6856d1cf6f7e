/*
 * Generic factory contract exposing an InstanceProvider through invoke, plus a PrimaryProvider.
 */
package com.telbevik.keycustomer;

public interface ProviderFactory<T> {

    InstanceProvider<T> invoke();

    PrimaryProvider<T> getPrimary();

}
