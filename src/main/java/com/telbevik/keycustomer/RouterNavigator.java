/*
 * Entry point for routing: build wraps a context and a URL in a RouterRequest, and navigate runs
 * it through a lazily built root handler group, reporting the start and any failure to the static
 * listener. Result codes are stored on the request under FIELD_RESULT_CODE: 400 for a missing
 * context or an empty URI, 404 when onFinished is reached, and otherwise whatever code the
 * handlers report through onIndexChanged.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.text.TextUtils;

import com.telbevik.keycustomer.router.PageWeb;
import com.telbevik.keycustomer.router.PageWxmp;

/**
 * 路由入口：build/request 得到 {@link RouterRequest}，navigate 交给根Handler。
 * 根Handler依次是 {@link UriAnnotationHandler}（ServiceLocator 里注册的路由表）、{@link SchemeHandler}
 * （http/https 打开应用内 H5 页面，wxmp 打开小程序）和兜底的 {@link NotFoundHandler}；
 * 失败交给 {@link RouterErrorHandler}。
 */
public class RouterNavigator {

    public static PriorityHandlerGroup rootHandler;
    public static RouterListener listener = RouterErrorHandler.INSTANCE;

    public static RouterRequest build(Context context, String url) {
        return new RouterRequest(context, url);
    }

    public static RouterRequest request(Context context, String url) {
        return build(context, url);
    }

    public static void open(Context context, String url) {
        build(context, url).navigate();
    }

    public static <T> T getService(Class<T> clazz) {
        return ServiceLocator.get(clazz);
    }

    /**
     * Synchronized so that concurrent first calls build the handler group only once and every
     * caller gets the same instance.
     */
    public static synchronized PriorityHandlerGroup getRootHandler() {
        if (rootHandler == null) {
            PriorityHandlerGroup root = new PriorityHandlerGroup();
            root.addHandler(ServiceLocator.get(UriAnnotationHandler.class), 200);
            root.addHandler(new SchemeHandler().register(new PageWeb(), "http", "https").register(new PageWxmp(), "wxmp"), 100);
            root.addHandler(NotFoundHandler.INSTANCE, -1000);
            rootHandler = root;
        }
        return rootHandler;
    }

    public static void navigate(final McUriRequest request) {
        listener.onStart(request);
        // Fails early with 400, without reaching any handler, when there is no context or the URI
        // text is empty.
        if (request.getContext() == null || TextUtils.isEmpty(request.getUri().toString())) {
            request.putField(McUriRequest.FIELD_RESULT_CODE, 400);
            listener.onError(request, 400);
            return;
        }
        getRootHandler().handle(request, new McUriCallback() {
            @Override
            public void onFinished() {
                // onFinished always reports 404 through onIndexChanged.
                onIndexChanged(404);
            }

            @Override
            public void onIndexChanged(int resultCode) {
                request.putField(McUriRequest.FIELD_RESULT_CODE, resultCode);
                // Every code is stored on the request, but only codes other than 200 reach the
                // listener's onError.
                if (resultCode != 200) {
                    listener.onError(request, resultCode);
                }
            }
        });
    }
}
