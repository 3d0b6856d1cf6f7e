/*
 * Marker annotation for model types that is kept at runtime so code can read it by reflection. Its
 * ignoreUnknown flag defaults to false.
 */
package com.telbevik.keycustomer;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 解析时忽略没有对应字段的 JSON 键（Gson 本就如此，标注仅作说明）
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface IgnoreUnknownFields {
    boolean ignoreUnknown() default false;
}
