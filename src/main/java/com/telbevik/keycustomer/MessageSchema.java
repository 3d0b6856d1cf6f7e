/*
 * Declares per-type operations on messages: writing, reading, parsing a byte range, merging,
 * freezing, checking initialization, equality, hashing, sizing and creating new instances.
 */
package com.telbevik.keycustomer;

import java.io.IOException;

public interface MessageSchema<T> {

    void writeTo(T msg, CodedWriter writer) throws IOException;

    void mergeFrom(T msg, T otherMsg);

    void makeImmutable(T message);

    boolean isInitialized(T message);

    T newInstance();

    boolean equalsMessage(T msg, T otherMsg);

    int computeHash(T msg);

    void readFrom(T message, FieldReader reader, ExtensionRegistry extensionLite) throws IOException;

    void parseInto(T message, byte[] input, int offset, int end, ParserOptions.ParserOptionsBuilder context) throws ParseException;

    int serializedSize(T msg);
}
