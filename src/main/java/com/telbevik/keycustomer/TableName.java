/*
 * Marks a preference interface with the SharedPreferences file name it uses. Runtime retention
 * lets code read the name by reflection, and it can only be placed on types.
 */
package com.telbevik.keycustomer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 偏好接口保存在哪个 SharedPreferences 文件
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TableName {
    String tableName();
}
