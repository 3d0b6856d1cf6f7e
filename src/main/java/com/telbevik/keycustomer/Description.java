/*
 * Documented annotation kept at runtime, for classes and other annotations, holding one optional
 * text value that defaults to empty; code reads it through reflection.
 */
package com.telbevik.keycustomer;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface Description {
    String value() default "";
}
