/*
 * Declares a closeable byte source that reads into an okio Buffer and exposes a Timeout.
 */
package com.telbevik.keycustomer;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;
import java.io.IOException;

public interface ByteSource extends Closeable {
    long read(Buffer sink, long byteCount);

    Timeout timeout();

    @Override
    void close() throws IOException;
}
