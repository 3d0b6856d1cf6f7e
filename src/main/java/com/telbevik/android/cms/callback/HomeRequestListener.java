/*
 * Result callback: either a failure with no detail, or a success carrying string data.
 */
package com.telbevik.android.cms.callback;

public interface HomeRequestListener {

    void failedRequest();

    void successRequest(String data);
}
