/*
 * Contract for a typed request that can run directly or be queued with a priority, reports through
 * Callback, and can be cancelled.
 */
package com.telbevik.keycustomer;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.DataSource;

public interface RequestCall<T> {
    void cancel();

    DataSource getRequest();

    Class<T> getResponseType();

    void enqueue(Priority priority, Callback<? super T> callback);

    void execute();

    interface Callback<T> {
        void onFailure(Exception e);

        void onSuccess(T data);
    }
}
