/*
 * Annotation for fields and types carrying one double, kept at runtime so reflection can read it.
 */
package com.telbevik.keycustomer;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface DecimalValue {
	/**
	 * 字段值数值.
	 * 
	 */
	double value();

}
