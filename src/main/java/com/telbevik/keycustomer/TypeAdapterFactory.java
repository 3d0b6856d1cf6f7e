/*
 * Produces a Gson TypeAdapter for the given type token, using the supplied Gson.
 */
package com.telbevik.keycustomer;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
