/*
 * Marker annotation for types and other annotations, carrying a boolean flag.
 */
package com.telbevik.keycustomer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Retained at runtime for reflection. It can be placed on types and on other annotations.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface JsonIgnoreType {
    // Defaults to true when the annotation is written without arguments.
    boolean value() default true;
}
