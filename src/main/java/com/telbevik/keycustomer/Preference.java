/*
 * Typed handle for one stored preference value, read with or without a caller-supplied default and
 * written with set.
 */
package com.telbevik.keycustomer;

/**
 * 一个偏好值的句柄：由 {@link ServiceLocator2} 为偏好接口的每个方法生成，读写同名的键
 */
public interface Preference<T> {

    /**
     * 未保存过时返回该类型的默认值（false、0、空串）
     */
    T get();

    /**
     * 未保存过时返回给出的默认值
     */
    T get(T defaultValue);

    void set(T value);
}
