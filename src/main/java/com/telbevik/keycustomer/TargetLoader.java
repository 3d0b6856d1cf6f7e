/*
 * Loads a value of type T with a context and reports through a LoadCallback.
 */
package com.telbevik.keycustomer;

import android.content.Context;

public interface TargetLoader<T> {

    void load(Context context, T t, LoadCallback callback);

}
