/*
 * Routes URI requests by scheme and host. Registrations are grouped into one router per origin,
 * and a request is handled by the router whose key equals its scheme-host string, or is passed on
 * when none matches. The origin key built in addAnnotation must match request.getSchemeHost() for
 * a registration to be reached.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UriAnnotationHandler extends McUriHandler {
    /**
     * Static, so it affects routers created later by any instance; routers that already exist keep
     * the fallback they were given.
     */
    public static boolean annotationsEnabled = true;
    public final Map<String, UriHandlerRouter> handlers;
    public final String scheme;
    public final String host;

    public UriAnnotationHandler(String scheme, String host) {
        this.handlers = new HashMap<>();
        this.scheme = UrlUtils2.emptyIfNull(scheme);
        this.host = UrlUtils2.emptyIfNull(host);
    }

    public UriHandlerRouter createAnnotations() {
        UriHandlerRouter annotations = new UriHandlerRouter();
        if (annotationsEnabled) {
            annotations.setFallbackHandler(NotFoundHandler.INSTANCE);
        }
        return annotations;
    }

    public final UriHandlerRouter getHandlerFor(McUriRequest request) {
        return this.handlers.get(request.getSchemeHost());
    }

    /**
     * A null or empty scheme or host falls back to the constructor's defaults, so several path
     * patterns with the same origin share one lazily created router.
     */
    public void addAnnotation(String scheme, String host, String pathPattern, Object handler, boolean decodeParameters, Interceptor2... interceptors) {
        String origin = UrlUtils2.buildOrigin(!TextUtils.isEmpty(scheme) ? scheme : this.scheme, !TextUtils.isEmpty(host) ? host : this.host);
        UriHandlerRouter annotation = this.handlers.get(origin);
        if (annotation == null) {
            annotation = createAnnotations();
            this.handlers.put(origin, annotation);
        }
        annotation.register(pathPattern, handler, decodeParameters, interceptors);
    }

    @Override
    public void handleInternal(McUriRequest request, McUriCallback callback) {
        McUriHandler handler = getHandlerFor(request);
        if (handler != null) {
            handler.handle(request, callback);
        } else {
            // No router for this origin, so the request is passed on unhandled through onNext.
            callback.onNext();
        }
    }

    @Override
    public boolean shouldHandle(McUriRequest request) {
        return getHandlerFor(request) != null;
    }

    @Override
    public String toString() {
        return "UriAnnotationHandler";
    }
}
