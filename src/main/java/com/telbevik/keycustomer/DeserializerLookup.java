/*
 * Maps a class to a value deserializer, but only when a type name is on a whitelist. The whitelist
 * is built once at class load from five fixed JDK types plus every class DeserializerRegistry
 * reports. Lookup checks the name first, then prefers a registered deserializer, then falls back
 * to built-ins for the fixed types.
 */
package com.telbevik.keycustomer;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 反序列化查找
 */
public class DeserializerLookup {

    public static final HashSet<String> KNOWN_TYPES = new HashSet<>();

    static {
        Class<?> simpleTypes[] = {
                UUID.class,
                AtomicBoolean.class,
                StackTraceElement.class,
                ByteBuffer.class,
                Void.class
        };

        for (Class<?> simpleType : simpleTypes) {
            KNOWN_TYPES.add(simpleType.getName());
        }

        // Registry classes join the whitelist only here, at class load; anything the registry
        // reports later is never added.
        Class<?>[] types = DeserializerRegistry.types();
        for (final Class<?> newType : types) {
            KNOWN_TYPES.add(newType.getName());
        }
    }

    public static ValueDeserializer<?> lookup(Class<?> clazz, String typeName) {
        // typeName is checked on its own and never compared with clazz, so an unlisted name
        // returns null even when clazz has a deserializer.
        if (!KNOWN_TYPES.contains(typeName)) {
            return null;
        }

        DeserializerRegistry.RegisteredDeserializer registered = DeserializerRegistry.findDeserializer(clazz);
        if (null != registered) {
            return registered;
        } else if (UUID.class == clazz) {
            return new UuidDeserializer();
        } else if (StackTraceElement.class == clazz) {
            return new StackTraceElementDeserializer();
        } else if (AtomicBoolean.class == clazz) {
            return new AtomicBooleanDeserializer();
        } else if (ByteBuffer.class == clazz) {
            return new ByteBufferDeserializer();
        } else if (Void.class == clazz) {
            // Void reuses a shared instance, while the other built-ins are created fresh on each
            // call.
            return VoidDeserializer.instance;
        } else {
            return null;
        }

    }

}
