/*
 * Routes a URI request to the handler registered in handlerTree under its path, taken relative to
 * basePath. If no handler matches, or the matched handler finishes without completing the request,
 * the request goes to fallbackHandler; without one, the callback is simply finished. register
 * normalizes paths with a leading slash, so lookups and registrations share one key form.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;

/**
 * UriHandler,用来管理多个UriHandler
 */
public class UriHandlerRouter extends McUriHandler {

    /**
     * 当前Router管理的path前缀
     */
    public String basePath;

    public final StringKeyMap<McUriHandler> handlerTree = new StringKeyMap<>();

    public McUriHandler fallbackHandler = null;

    /**
     * 获取对应路径匹配的 {@link McUriHandler}
     *
     * @param request 当前需要路由uri的请求
     */
    public final McUriHandler findHandler(McUriRequest request) {
        String uriPath = request.getUri().getPath();
        // A URI with an empty path never matches, and only the fallback can then handle it.
        if (TextUtils.isEmpty(uriPath)) {
            return null;
        }
        uriPath = UrlUtils2.addLeadingSlash(uriPath);
        McUriHandler result = null;
        // With basePath "/user", the request path "/user/info" is looked up as "/info"; a path
        // outside the base prefix finds no handler.
        if (TextUtils.isEmpty(basePath)) {
            result = handlerTree.get(uriPath);
        } else if (uriPath.startsWith(basePath)) {
            result = handlerTree.get(uriPath.substring(basePath.length()));
        }
        return result;
    }

    public final void handleFallback(McUriRequest request, McUriCallback callback) {
        if (fallbackHandler != null) {
            fallbackHandler.handle(request, callback);
        } else {
            callback.onFinished();
        }
    }

    /**
     * 注册path和对应的Handler
     *
     * @param path         注册的uri path, 不包含host和basePath
     * @param handlerModel 用于创建handler的对象
     */
    public void register(String path, Object handlerModel, boolean isDeferred, Interceptor2... interceptors) {
        // Empty paths are ignored, so nothing is stored under an empty key.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        path = UrlUtils2.addLeadingSlash(path);
        final McUriHandler handler = UriHandlerFactory.create(handlerModel, isDeferred, interceptors);
        McUriHandler oldHandler = handlerTree.put(path, handler);
        // A duplicate path replaces the earlier handler, and the replacement is only logged.
        if (oldHandler != null) {
            Logger5.info("[%s] 重复注册path='%s'的UriHandler: %s, %s", this, path, oldHandler, handler);
        }
    }

    public UriHandlerRouter setFallbackHandler(McUriHandler fallbackHandler) {
        this.fallbackHandler = fallbackHandler;
        return this;
    }

    @Override
    public void handleInternal(final McUriRequest request, final McUriCallback callback) {
        McUriHandler handler = findHandler(request);
        if (handler != null) {
            // The wrapped callback sends a request the matched handler gave up on (onFinished) on
            // to the fallback, while index changes pass straight through to the caller.
            handler.handle(request, new McUriCallback() {
                @Override
                public void onFinished() {
                    handleFallback(request, callback);
                }

                @Override
                public void onIndexChanged(int index) {
                    callback.onIndexChanged(index);
                }
            });
        } else {
            handleFallback(request, callback);
        }
    }

    @Override
    public boolean shouldHandle(McUriRequest request) {
        // Any request counts as handleable once a fallback exists, whatever its path.
        return fallbackHandler != null || findHandler(request) != null;
    }
}
