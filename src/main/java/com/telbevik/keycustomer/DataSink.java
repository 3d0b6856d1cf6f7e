/*
 * Byte sink fed from okio Buffers. flush and close are redeclared without IOException, so callers
 * need not catch it.
 */
package com.telbevik.keycustomer;

import okio.Buffer;

import java.io.Closeable;
import java.io.Flushable;

public interface DataSink extends Closeable, Flushable {
    @Override
    void flush();

    void writeFromBuffer(Buffer buffer, long byteCount);

    @Override
    void close();

    Buffer getBuffer();
}
