/*
 * Adds start and end callbacks to dj0, each given the cj0 request and the zb0 type.
 */
package com.telbevik.keycustomer;

public interface ResultListener extends dj0 {

    void onStart(cj0 request, zb0 resClass);

    void onEnd(cj0 request, zb0 resClass);

}
