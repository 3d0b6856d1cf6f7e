/*
 * Represents one HTTP request that runs synchronously through execute or asynchronously through
 * enqueue; Factory creates calls from requests.
 */
package com.telbevik.keycustomer;

/**
 * @Description: 一个http链接
 */
public interface Call extends Cloneable {
    void enqueue(HttpCallback responseCallback);

    void cancel();

    Request request();

    boolean isExecuted();

    Response execute();


    interface Factory {
        Call newCall(Request request);
    }
}
