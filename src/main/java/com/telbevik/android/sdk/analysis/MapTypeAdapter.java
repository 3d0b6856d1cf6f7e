/*
 * A Gson adapter for values declared as Object that turns JSON into plain Java values. Arrays
 * become ArrayList, objects become LinkedTreeMap in arrival order, and strings, booleans and null
 * pass through. Numbers become Long when whole and Double otherwise. read calls itself for nested
 * values, so any depth is handled in one pass. FACTORY hands the adapter out only for Object.
 */
package com.telbevik.android.sdk.analysis;

import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapTypeAdapter extends TypeAdapter<Object> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                if (type.getRawType() == Object.class) {
                    return (TypeAdapter<T>) new MapTypeAdapter(gson);
                }
                return null;
            }
        };

    /**
     * Used by write to find the adapter for each value's runtime class.
     */
    public final Gson gson;

    public MapTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();

        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;

            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedTreeMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    // A repeated key keeps the later value, because put replaces the earlier one.
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;

            case STRING:
                return in.nextString();

            case NUMBER:
                double dbl = in.nextDouble();
                // Values above this bound stay Double. Below it, 3.0 returns as Long 3, while 3.5
                // fails the equality test and returns as Double 3.5.
                if (dbl > 9.223372036854776E+18) {
                    return dbl;
                }
                long longValue = (long) dbl;
                if (dbl == longValue) {
                    return longValue;
                }
                return dbl;

            case BOOLEAN:
                return in.nextBoolean();

            case NULL:
                in.nextNull();
                return null;

            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        TypeAdapter<Object> typeAdapter = (TypeAdapter<Object>) gson.getAdapter(value.getClass());
        // When Gson offers only its generic Object adapter for the class, an empty {} is written
        // instead of delegating.
        if (typeAdapter instanceof ObjectTypeAdapter) {
            out.beginObject();
            out.endObject();
            return;
        }

        typeAdapter.write(out, value);
    }
}
