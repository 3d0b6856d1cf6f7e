package com.telbevik.keycustomer;

import java.lang.reflect.Type;

public interface ValueDeserializer<T> {
    /**
     * The type may be a parameterized Type rather than a plain Class.
     */
    T deserialize(JsonValue json, Type type, DeserializeContext context);
}
