/*
 * Parameter annotation kept at runtime for reflection, carrying a string value that is empty by
 * default and an encoding that defaults to "binary".
 */
package com.telbevik.keycustomer;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ParamEncodingAnnotation {
    String encoding() default "binary";

    String value() default "";
}
