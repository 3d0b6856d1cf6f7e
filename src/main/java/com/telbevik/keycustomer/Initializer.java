/*
 * Hook that runs setup work given a context and a component configuration.
 */
package com.telbevik.keycustomer;

import android.content.Context;

public interface Initializer {

    /**
     * 执行初始化。
     */
    void initialize(Context context, ComponentConfig componentList);
}
