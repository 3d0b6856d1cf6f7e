/*
 * Annotation kept at runtime that holds an array of classes, empty by default, and may sit on
 * types, annotations, methods, fields and parameters.
 */
package com.telbevik.keycustomer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER, ElementType.TYPE})
public @interface RequiredTypes {
    Class<?>[] value() default {};
}
