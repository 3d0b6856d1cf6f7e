/*
 * Callback with one method for a result, one for a Throwable.
 */
package com.telbevik.keycustomer;

public interface ResultCallback3<V> {

    void onSuccess(V result);

    void onError(Throwable t);

}
