/*
 * Gson factory that returns a NullSafeTypeAdapter for every type it is asked about.
 */
package com.telbevik.networkmodule.converter;

import com.telbevik.keycustomer.NullSafeTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * 用NullSafeTypeAdapter包装Gson为该类型提供的下一个TypeAdapter
 */
public final class GsonTypeFit implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Asking for the delegate past this factory avoids getting this factory's own adapter
        // back; a null Gson yields a null delegate.
        TypeAdapter<T> delegate = gson == null ? null : gson.getDelegateAdapter(this, type);
        return new NullSafeTypeAdapter<>(delegate);
    }
}
