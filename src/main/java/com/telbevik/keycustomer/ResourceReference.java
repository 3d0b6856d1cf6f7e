/*
 * Runtime-visible annotation for methods, fields and annotation types, holding one string that
 * defaults to "defaultReference" when omitted.
 */
package com.telbevik.keycustomer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.FIELD, ElementType.METHOD})
public @interface ResourceReference {

    /**
     * 默认引用值
     */
    String value() default "defaultReference";
}
