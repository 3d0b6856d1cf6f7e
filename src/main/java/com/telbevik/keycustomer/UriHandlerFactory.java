/*
 * Turns a route-table target into an McUriHandler. An existing handler is used as it is, while a
 * Class or a class name becomes a TargetHandler that resolves the class only on the first request.
 * TargetHandler then either forwards to a created McUriHandler instance or starts an Activity
 * through an Intent, and in every other case it reports an error code through the callback.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.content.Intent;

/**
 * 把路由表里的目标变成 {@link McUriHandler}：
 * McUriHandler 实例即其本身；Activity 的类或类名得到启动它的Handler；
 * McUriHandler 子类的类或类名在第一次跳转时创建一个实例。
 */
public class UriHandlerFactory {

    /**
     * @param model        McUriHandler 实例、Class 或类名
     * @param isDeferred   路由表的标志位，目标在第一次跳转时才解析，不读它
     * @param interceptors 加在创建出的Handler上的拦截器
     */
    public static McUriHandler create(Object model, boolean isDeferred, Interceptor2... interceptors) {
        // Any other model, including null and the empty string, leaves this null, and that null is
        // returned.
        McUriHandler handler = null;
        if (model instanceof McUriHandler) {
            handler = (McUriHandler) model;
        } else if (model instanceof Class) {
            handler = new TargetHandler(((Class<?>) model).getName(), (Class<?>) model);
        } else if (model instanceof String && ((String) model).length() > 0) {
            handler = new TargetHandler((String) model, null);
        }
        if (handler != null) {
            // Interceptors are added only when a handler was produced.
            handler.addInterceptors(interceptors);
        }
        return handler;
    }

    /**
     * 按类名启动的目标
     */
    public static class TargetHandler extends McUriHandler {
        public final String className;
        /**
         * When only a name was given, this is filled on the first request and then reused.
         */
        public Class<?> targetClass;
        /**
         * This is created once through the no-argument constructor and reused for every later
         * request.
         */
        public McUriHandler delegate;

        public TargetHandler(String className, Class<?> targetClass) {
            this.className = className;
            this.targetClass = targetClass;
        }

        @Override
        public boolean shouldHandle(McUriRequest request) {
            // Every request is accepted, and errors come back through the callback codes below.
            return true;
        }

        @Override
        public void handleInternal(McUriRequest request, McUriCallback callback) {
            if (targetClass == null) {
                try {
                    // If the lookup throws, targetClass stays null and the next request tries it
                    // again.
                    targetClass = Class.forName(className);
                } catch (ClassNotFoundException e) {
                    Logger5.warn("目标不存在: %s", className);
                    request.putField(McUriRequest.FIELD_ERROR_MSG, "目标不存在: " + className);
                    // 404 means the class could not be found. 500 means it could not be created or
                    // is neither a handler nor an Activity.
                    callback.onComplete(404);
                    return;
                }
            }
            if (McUriHandler.class.isAssignableFrom(targetClass)) {
                if (delegate == null) {
                    try {
                        // This needs an accessible no-argument constructor. Any failure reports
                        // 500 and leaves delegate null, so a later request tries again.
                        delegate = (McUriHandler) targetClass.newInstance();
                    } catch (Exception e) {
                        Logger5.error(e);
                        callback.onComplete(500);
                        return;
                    }
                }
                delegate.handle(request, callback);
                return;
            }
            if (!Activity.class.isAssignableFrom(targetClass)) {
                request.putField(McUriRequest.FIELD_ERROR_MSG, "不是页面: " + className);
                callback.onComplete(500);
                return;
            }
            Intent intent = new Intent(request.getContext(), targetClass);
            // The request Uri travels as the Intent data, and the code passed to the callback is
            // whatever IntentHandlerHolder.handle returns.
            intent.setData(request.getUri());
            callback.onComplete(IntentHandlerHolder.handle(request, intent));
        }

        @Override
        public String toString() {
            return "TargetHandler(" + className + ")";
        }
    }
}
