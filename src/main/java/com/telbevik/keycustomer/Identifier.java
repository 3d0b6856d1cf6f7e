/*
 * Annotation for types, kept at runtime so reflection can read its single string id attribute.
 */
package com.telbevik.keycustomer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Identifier {
    String id() default "";
}
