package com.telbevik.keycustomer;

import java.io.Closeable;
import java.io.IOException;

/**
 * A source of bytes pulled into a DataBuffer, with its own timeout, that must be closed when no
 * longer needed.
 */
public interface ByteSource extends Closeable {
    long read(DataBuffer sink, long byteCount);

    IoTimeout timeout();

    @Override
    void close() throws IOException;
}
