/*
 * Callback with separate hooks for the start of a request, a list of ResultItem results and a
 * Throwable failure.
 */
package com.telbevik.keycustomer;

import java.util.List;

public interface RequestCallback {
    void onStart();

    void onSuccess(List<ResultItem> result);

    void onError(Throwable throwable);
}
