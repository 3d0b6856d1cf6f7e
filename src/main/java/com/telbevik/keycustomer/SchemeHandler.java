/*
 * Dispatches a request to the handler registered for its URI scheme; shouldHandle is true only for
 * registered schemes, and handleInternal passes the request and callback on unchanged.
 */
package com.telbevik.keycustomer;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 uri 的 scheme 交给登记的Handler（如 http/https、wxmp），其他 scheme 交给下一个。
 */
public class SchemeHandler extends McUriHandler {

    /**
     * The lookup is an exact HashMap match, so scheme case must match the registered name.
     */
    public final Map<String, McUriHandler> handlers = new HashMap<>();

    public SchemeHandler register(McUriHandler handler, String... schemes) {
        for (String scheme : schemes) {
            // Registering a scheme again replaces its earlier handler.
            handlers.put(scheme, handler);
        }
        return this;
    }

    @Override
    public boolean shouldHandle(McUriRequest request) {
        return handlers.containsKey(request.getUri().getScheme());
    }

    @Override
    public void handleInternal(McUriRequest request, McUriCallback callback) {
        handlers.get(request.getUri().getScheme()).handle(request, callback);
    }
}
