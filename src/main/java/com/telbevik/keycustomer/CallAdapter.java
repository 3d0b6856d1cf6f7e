package com.telbevik.keycustomer;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 将 {@link ApiCall2}&lt;R&gt; 适配为 {@code T} 类型的对象。
 * <p>
 * 实例由 {@link CallAdapter.CallAdapterFactory} 创建。
 */
public interface CallAdapter<R, T> {

    /**
     * Returns the value type that this adapter uses.
     */
    Type getResponseType();

    /**
     * Returns an instance of {@code T} which delegates to {@code call}.
     */
    T adapt(ApiCall2<R> call);

    /**
     * Creates CallAdapters.
     */
    abstract class CallAdapterFactory {

        /**
         * Returns a call adapter for interface methods that return {@code returnType}.
         */
        public abstract CallAdapter<?, ?> createAdapter(Type returnType, Annotation[] annotations,
                ApiClient client);

        /**
         * Helpers for factory implementations inspecting returnType. Both forward to TypeUtils.
         */
        public static Class<?> getRawType(Type type) {
            return TypeUtils.getRawType(type);
        }

        public static Type getParameterUpperBound(int index, ParameterizedType type) {
            return TypeUtils.getParameterUpperBound(index, type);
        }
    }
}
