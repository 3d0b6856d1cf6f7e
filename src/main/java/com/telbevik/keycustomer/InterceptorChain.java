/*
 * Runs the registered interceptors one at a time, in the order they were added, and each may
 * finish asynchronously. proceed gives each interceptor a wrapping callback whose onFinished
 * advances the same shared iterator. The next interceptor therefore starts only after the previous
 * one reports done. Index changes go straight to the caller's callback. After the last
 * interceptor, or at once when there are none, the caller's onFinished runs.
 */
package com.telbevik.keycustomer;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class InterceptorChain implements Interceptor2 {

    public final List<Interceptor2> interceptors = new LinkedList<>();


    @Override
    public void intercept(final McUriRequest request, final McUriCallback callback) {
        proceed(interceptors.iterator(), request, callback);
    }

    public void addInterceptor(Interceptor2 interceptor) {
        if(interceptor != null) {
            interceptors.add(interceptor);
        }
    }

    public final void proceed(final Iterator<Interceptor2> iterator,
                         final McUriRequest request,
                         final McUriCallback callback) {
        if (iterator.hasNext()) {
            Interceptor2 interceptor = iterator.next();
            if (Logger5.isEnabled()) {
                Logger5.warn("    %s: intercept, request = %s",
                        interceptor.getClass().getSimpleName(), request);
            }
            interceptor.intercept(request, new McUriCallback() {
                @Override
                public void onIndexChanged(int index) {
                    callback.onIndexChanged(index);
                }

                @Override
                public void onFinished() {
                    // An interceptor that never calls onFinished stalls the chain. One that calls
                    // it twice advances the chain twice.
                    proceed(iterator, request, callback);
                }
            });
        } else {
            callback.onFinished();
        }
    }
}
