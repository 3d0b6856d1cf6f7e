/*
 * Method annotation holding an endpoint path; runtime retention lets reflection read the path from
 * the interface method.
 */
package com.telbevik.keycustomer;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口路径（POST，JSON 请求体）。以 "/" 开头时相对主机根路径，否则相对 baseUrl。
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface POST {
    String value();
}
