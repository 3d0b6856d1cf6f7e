/*
 * Factory contract that builds a non-null BackPressInterceptor from a context and an optional
 * ComponentConfig.
 */
package com.telbevik.keycustomer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface RendererFactory {
    @NonNull
    BackPressInterceptor create(
            @NonNull Context context,
            @Nullable ComponentConfig componentConfig
    );

}
