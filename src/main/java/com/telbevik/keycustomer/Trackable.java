/*
 * Defines an annotation kept at runtime, allowed on methods, fields and other annotations, with a
 * single boolean that defaults to true.
 */
package com.telbevik.keycustomer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Trackable {
    boolean value() default true;
}
