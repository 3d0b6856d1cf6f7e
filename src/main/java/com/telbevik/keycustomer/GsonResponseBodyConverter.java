/*
 * Turns an OkHttp response body into a T with a Gson TypeAdapter, rejects content left after the
 * first JSON value, and passes each result to an optional callback before returning it.
 */
package com.telbevik.keycustomer;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.telbevik.networkmodule.converter.Converter;
import okhttp3.ResponseBody;
import com.google.gson.TypeAdapter;

import java.io.IOException;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public Callback<T> callback;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);
            // Trailing content, e.g. a body of "{}{}", fails with NetworkException instead of
            // being ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new NetworkException("JSON document was not fully consumed.");
            }
            // callback is read on each call, so setCallback affects only later conversions.
            if (callback != null) {
                callback.onResult(result);
            }
            return result;
        } finally {
            // Closes the body on every path, including adapter and trailing-content failures.
            value.close();
        }
    }

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }
}
