/*
 * Marker annotation with no elements, allowed only on types and readable through reflection at
 * runtime.
 */
package com.telbevik.keycustomer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ComponentMarker {
}
