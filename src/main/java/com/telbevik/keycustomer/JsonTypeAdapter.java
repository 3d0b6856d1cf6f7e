/*
 * Converts objects of type T to and from JSON through Gson's streaming reader and writer.
 * Subclasses supply only read and write, and the final helpers route strings, Readers, Writers and
 * JsonElement trees into those two methods. The tree conversions rethrow IOException as
 * NetworkException, while the String-returning toJson treats it as impossible.
 */
package com.telbevik.keycustomer;

import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

public abstract class JsonTypeAdapter<T> {
    public abstract T read(JsonReader jsonReader) throws IOException;

    public abstract void write(JsonWriter jsonWriter, T t) throws IOException;

    public final T fromJson(Reader reader) throws IOException {
        return read(new JsonReader(reader));
    }

    public final T fromJsonTree(JsonElement jsonElement) {
        try {
            return read(new JsonTreeReader(jsonElement));
        } catch (IOException e) {
            throw new NetworkException(e);
        }
    }

    /**
     * Wraps this adapter so that JSON null maps to Java null in both directions; non-null values
     * pass straight through to this adapter's read and write.
     */
    public final JsonTypeAdapter<T> nullSafe() {
        return new JsonTypeAdapter<T>() {

            @Override
            public void write(JsonWriter jsonWriter, T t) throws IOException {
                if (t == null) {
                    jsonWriter.nullValue();
                } else {
                    JsonTypeAdapter.this.write(jsonWriter, t);
                }
            }

            @Override
            public T read(JsonReader jsonReader) throws IOException {
                if (jsonReader.peek() != JsonToken.NULL) {
                    return JsonTypeAdapter.this.read(jsonReader);
                }
                // The null token must be consumed, or the reader stays on it and the caller's next
                // read starts at the wrong token.
                jsonReader.nextNull();
                return null;
            }
        };
    }

    /**
     * A new JsonWriter wraps the given Writer on every call, and the Writer itself stays owned by
     * the caller.
     */
    public final void toJson(Writer writer, T t) throws IOException {
        write(new JsonWriter(writer), t);
    }

    public final JsonElement toJsonTree(T t) {
        try {
            JsonTreeWriter treeWriter = new JsonTreeWriter();
            write(treeWriter, t);
            return treeWriter.get();
        } catch (IOException e) {
            throw new NetworkException(e);
        }
    }

    public final T fromJson(String str) throws IOException {
        return fromJson(new StringReader(str));
    }

    public final String toJson(T t) {
        // A StringWriter does no real I/O, so any IOException from write is raised as an
        // AssertionError and callers get no checked exception.
        StringWriter stringWriter = new StringWriter();
        try {
            toJson(stringWriter, t);
            return stringWriter.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
