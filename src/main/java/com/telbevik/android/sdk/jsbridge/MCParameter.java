/*
 * Pairs a call's decoded arguments with its CompletionHandler; complete, progress and startAsync
 * only forward to it, so a null handler makes them throw.
 */
package com.telbevik.android.sdk.jsbridge;

public class MCParameter<Args> {
    public final Args args;
    private final CompletionHandler handler;

    public MCParameter(Args args, CompletionHandler handler) {
        this.args = args;
        this.handler = handler;
    }

    public void complete(Object data) {
        handler.complete(data);
    }

    public void progress(Object data) {
        handler.progress(data);
    }

    public void startAsync() {
        handler.startAsync();
    }
}
