package com.telbevik.keycustomer;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import okhttp3.ResponseBody;
import com.google.gson.TypeAdapter;

import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws DataFetchException, MalformedURLException, UnknownHostException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);
            // Rejects content left after the first JSON value.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new NetworkException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Closes the body on success and on every failure.
            value.close();
        }
    }
}
