package com.telbevik.android.sdk.analysis;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.telbevik.keycustomer.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Returns a MapTypeAdapter only when Object is requested; other types use the default adapters.
 */
public class GsonTypeFac implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() == Object.class) {
            return (TypeAdapter<T>) new MapTypeAdapter(gson);
        }
        return null;
    }
}
