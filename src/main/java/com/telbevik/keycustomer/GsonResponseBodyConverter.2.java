package com.telbevik.keycustomer;

import java.net.MalformedURLException;
import java.net.UnknownHostException;

public class GsonResponseBodyConverter<T> implements yo3<yi3, T> {

    public final kw0 gson;
    public final bx0<T> adapter;

    public Callback<T> callback;

    public GsonResponseBodyConverter(kw0 gson, bx0<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(yi3 value) throws fy0, MalformedURLException, UnknownHostException {
        cy0 jsonReader = gson.p(value.charStream());
        try {
            // The callback sees the result before it is returned; if the callback throws, the
            // result is lost.
            T result = adapter.read(jsonReader);
            if (callback != null) {
                callback.onConverted(result);
            }
            return result;
        } finally {
            value.close();
        }
    }

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }
}
