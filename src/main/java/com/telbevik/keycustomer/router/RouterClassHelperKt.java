/*
 * Wraps ServiceLocator lookups and Gson-based map serialization for the router code.
 */
package com.telbevik.keycustomer.router;

import com.telbevik.keycustomer.GsonUtil;
import com.telbevik.keycustomer.ServiceLocator;

import java.util.Map;

public final class RouterClassHelperKt {
    /**
     * Fails fast with NullPointerException when no instance is registered; use newProxyOrNull
     * where absence is expected.
     */
    public static final <T> T newProxy(Class<T> clazz) {
        T proxy = ServiceLocator.get(clazz);
        if (proxy == null) {
            throw new NullPointerException();
        }
        return proxy;
    }

    public static final <T> T newProxyOrNull(Class<T> clazz) {
        return ServiceLocator.get(clazz);
    }

    public static final String toJson(Map<?, ?> map) {
        return GsonUtil.toJson(map);
    }
}
