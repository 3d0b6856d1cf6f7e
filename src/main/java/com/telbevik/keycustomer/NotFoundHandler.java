/*
 * Catch-all URI handler shared through the single INSTANCE: shouldHandle accepts every request,
 * and handleInternal completes each one with 404.
 */
package com.telbevik.keycustomer;

public class NotFoundHandler extends McUriHandler {
    public static final NotFoundHandler INSTANCE = new NotFoundHandler();

    @Override
    public void handleInternal(McUriRequest request, McUriCallback callback) {
        callback.onComplete(404);
    }

    @Override
    public boolean shouldHandle(McUriRequest request) {
        return true;
    }

    @Override
    public String toString() {
        return "NotFoundHandler";
    }
}
