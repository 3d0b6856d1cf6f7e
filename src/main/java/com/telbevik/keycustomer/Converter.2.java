package com.telbevik.keycustomer;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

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
        public Converter<yi3, ?> responseBodyConverter(Type type, Annotation[] annotations, lp3 retrofit) {
            return null;
        }

        /**
         * Returns a {@link Converter} from {@code type} to a request body, or null if
         * {@code type} cannot be handled by this factory.
         */
        public Converter<?, wi3> requestBodyConverter(Type type,
                                                         Annotation[] parameterAnnotations, Annotation[] methodAnnotations, lp3 retrofit) {
            return null;
        }


        public Converter<?, String> stringConverter(Type type, Annotation[] annotations,
                                                    lp3 retrofit) {
            return null;
        }


        /**
         * Given List<? extends Foo> and index 0, this resolves to Foo.
         */
        public static Type getParameterUpperBound(int index, ParameterizedType type) {
            return pp3.h(index, type);
        }


        public static Class<?> getRawType(Type type) {
            return pp3.i(type);
        }
    }
}
