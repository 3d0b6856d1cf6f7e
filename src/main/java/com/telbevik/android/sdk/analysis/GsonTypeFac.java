package com.telbevik.android.sdk.analysis;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.telbevik.keycustomer.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Returns a MapTypeAdapter for every requested type, not just Object or Map.
 */
public class GsonTypeFac implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return (TypeAdapter<T>) new MapTypeAdapter(gson);
    }
}
