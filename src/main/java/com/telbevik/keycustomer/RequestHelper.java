/*
 * Sends an API call either to a globally installed RequestHandler, which then takes over fully, or
 * through a default path that delivers the result or error to callback2 on the main-thread
 * scheduler from Rx2Schedulers2.
 */
package com.telbevik.keycustomer;

public class RequestHelper {
    /**
     * Static and shared by every caller; while non-null it replaces the default path for all
     * requests.
     */
    public static RequestHandler handler;

    public static <T> void request(ApiCall<T> call, final RequestCallback2 callback2) {
        RequestHandler current = handler;
        if (current != null) {
            current.handle(call, callback2);
            return;
        }
        if (call == null) {
            return;
        }

        // With a null callback2 the call is still subscribed, so it runs and its result is
        // dropped.
        call.observeOn(Rx2Schedulers2.getInstance().mainThread())
            .subscribe(
                response -> {
                    if (callback2 != null) {
                        callback2.onRequestOk(response);
                    }
                },
                throwable -> {
                    if (DebugConfig.instance.enabled) {
                        Logger3.instance.debug("request error", throwable);
                    }
                    if (callback2 != null) {
                        callback2.onRequestFailure(throwable);
                    }
                });
    }

    public static void setHandler(final RequestHandler handler) {
        RequestHelper.handler = handler;
    }
}
