/*
 * Wraps a Gson TypeAdapter so that a failing or absent delegate yields null instead of an error
 * when reading. A read failure is absorbed by skipping the current JSON value with skipValue, so
 * parsing of the surrounding document can go on; writing just forwards to the delegate when there
 * is one.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

import java.io.IOException;

public final class NullSafeTypeAdapter<T> extends TypeAdapter<T> {
    /**
     * May be null; then reads return null and writes output nothing.
     */
    public TypeAdapter<T> delegate;

    public NullSafeTypeAdapter(TypeAdapter<T> typeAdapter) {
        this.delegate = typeAdapter;
    }

    public final void skipValue(JsonReader jsonReader) throws IOException {
        if (jsonReader == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (jsonReader.hasNext()) {
            JsonToken peek = jsonReader.peek();
            Intrinsics.checkNotNullExpressionValue(peek, "jsonReader.peek()");
            switch (peek) {
                case NULL:
                    jsonReader.nextNull();
                    return;
                // A property name is consumed together with the value that follows it, so skipping
                // inside an object removes whole name/value pairs.
                case NAME:
                    jsonReader.nextName();
                    skipValue(jsonReader);
                    return;
                case BOOLEAN:
                    jsonReader.nextBoolean();
                    return;
                case NUMBER:
                    // Numbers are consumed as strings, so no numeric parsing or range check can
                    // fail while skipping.
                    jsonReader.nextString();
                    return;
                case END_OBJECT:
                    jsonReader.endObject();
                    return;
                case END_ARRAY:
                    jsonReader.endArray();
                    return;
                case BEGIN_OBJECT:
                    jsonReader.beginObject();
                    // Each nesting level adds one recursive call until the matching end token.
                    while (jsonReader.hasNext()) {
                        skipValue(jsonReader);
                    }
                    jsonReader.endObject();
                    return;
                case BEGIN_ARRAY:
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        skipValue(jsonReader);
                    }
                    jsonReader.endArray();
                    return;
                case STRING:
                    jsonReader.nextString();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public T read(JsonReader jsonReader) throws IOException {
        try {
            TypeAdapter<T> typeAdapter = this.delegate;
            if (typeAdapter != null) {
                return typeAdapter.read(jsonReader);
            }
            return null;
        } catch (Throwable unused) {
            skipValue(jsonReader);
            return null;
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, T t) throws IOException {
        TypeAdapter<T> typeAdapter = this.delegate;
        if (typeAdapter != null) {
            typeAdapter.write(jsonWriter, t);
        }
    }
}
