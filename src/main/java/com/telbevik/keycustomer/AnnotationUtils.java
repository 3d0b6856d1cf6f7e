/*
 * Small helpers for the network layer: a null check that throws with a caller-supplied message,
 * and a test for whether an annotation array holds an instance of a given annotation type.
 */
package com.telbevik.keycustomer;

import java.lang.annotation.Annotation;

/**
 * 网络层用到的小工具：判空与注解查找
 */
public final class AnnotationUtils {
    private AnnotationUtils() {
    }

    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /**
     * Matching uses isInstance, so an empty array gives false and a null array throws
     * NullPointerException.
     */
    public static boolean containsAnnotation(Annotation[] annotations, Class<? extends Annotation> cls) {
        for (Annotation annotation : annotations) {
            if (cls.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }
}
