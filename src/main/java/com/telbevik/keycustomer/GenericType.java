/*
 * Carries a reflected java.lang.reflect.Type in one public field, with no constructor logic or
 * checks.
 */
package com.telbevik.keycustomer;

import java.lang.reflect.Type;

/**
 * 持有泛型参数对应的实际类型
 */
public class GenericType<T> {
    public Type type;
}
