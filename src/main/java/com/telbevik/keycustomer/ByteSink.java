/*
 * Abstract destination for bytes, taking either a ByteBuffer or a slice of an array; either write
 * may throw IOException.
 */
package com.telbevik.keycustomer;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class ByteSink {
    public abstract void writeBuffer(ByteBuffer byteBuffer) throws IOException;

    public abstract void writeBytes(byte[] bytes, int offset, int length) throws IOException;
}
