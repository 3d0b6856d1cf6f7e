package com.telbevik.networkmodule.converter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import com.google.gson.reflect.TypeToken;
import com.telbevik.keycustomer.ServiceFactory;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/** Converts a value of type {@code F} into a value of type {@code T}. */
public interface Converter<F, T> {
    T convert(F value) throws IOException;

    /**
     * Creates {@link Converter} instances for a type; every factory method returns null by default.
     */
    abstract class ConverterFactory {
        /**
         * Returns a {@link Converter} from a response body to {@code type}, or null if
         * {@code type} cannot be handled by this factory.
         */
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, ServiceFactory retrofit) {
            return null;
        }

        /**
         * Returns a {@link Converter} from {@code type} to a request body, or null if
         * {@code type} cannot be handled by this factory.
         */
        public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                         Annotation[] parameterAnnotations, Annotation[] methodAnnotations, ServiceFactory retrofit) {
            return null;
        }


        public Converter<?, String> stringConverter(Type type, Annotation[] annotations,
                                                    ServiceFactory retrofit) {
            return null;
        }


        /**
         * Given List<? extends Foo> and index 0, this resolves to Foo.
         */
        public static Type getParameterUpperBound(int index, ParameterizedType type) {
            Type[] types = type.getActualTypeArguments();
            if (index < 0 || index >= types.length) {
                throw new IllegalArgumentException("Index " + index + " not in range [0," + types.length + ") for " + type);
            }
            Type paramType = types[index];
            if (paramType instanceof WildcardType) {
                return ((WildcardType) paramType).getUpperBounds()[0];
            }
            return paramType;
        }


        public static Class<?> getRawType(Type type) {
            return TypeToken.get(type).getRawType();
        }
    }
}
