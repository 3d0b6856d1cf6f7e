package com.telbevik.android.sdk.jsbridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Javascript接口说明<br>
 * 所有需要Js调用的public方法请用这个注解标识
 *
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MCJavascriptInterface {
    /**
     * 要注册的名称
     *
     * @return 注册的名称
     */
    String name();
}
