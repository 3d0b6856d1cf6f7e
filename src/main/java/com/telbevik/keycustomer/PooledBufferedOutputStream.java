/*
 * Collects writes in a byte array borrowed from ObjectCache2 (65536 bytes by default). The bytes
 * go to the wrapped stream when the buffer fills, on flush, or on close. close flushes, closes the
 * wrapped stream even if flushing throws, and then returns the array to the pool and clears the
 * reference.
 */
package com.telbevik.keycustomer;

import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
    public final OutputStream out;

    public byte[] buffer;
    public ObjectCache2 arrayPool;
    public int count;

    public PooledBufferedOutputStream(OutputStream out, ObjectCache2 byteArrayPool) {
        this(out, byteArrayPool, 65536);
    }

    public PooledBufferedOutputStream(OutputStream out, ObjectCache2 arrayPool, int size) {
        this.out = out;
        this.arrayPool = arrayPool;
        this.buffer = arrayPool.fetch(size, byte[].class);
    }

    public final void flushBuffer() throws IOException {
        if (count > 0) {
            out.write(buffer, 0, count);
            count = 0;
        }
    }

    @Override
    public void write(int oneByte) throws IOException {
        buffer[count++] = (byte) oneByte;
        flushIfFull();
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int size) throws IOException {
        int continueWriteCount = 0;
        do {
            int currentWriteSize = size - continueWriteCount;
            // When the buffer is empty and the remaining bytes would fill it at least once, they
            // go straight to the wrapped stream with no copy. For example, 100000 bytes into an
            // empty 65536-byte buffer become one direct write.
            if (count == 0 && currentWriteSize >= this.buffer.length) {
                out.write(buffer, offset + continueWriteCount, currentWriteSize);
                return;
            }
            // Otherwise the code copies as much as fits and flushes when the buffer is full. For
            // example, with count 60000 and 10000 bytes to write, 5536 are copied and flushed. The
            // loop then buffers the remaining 4464.
            int writeToBuffer = Math.min(currentWriteSize, this.buffer.length - count);
            System.arraycopy(buffer, offset + continueWriteCount, this.buffer, this.count, writeToBuffer);
            this.count += writeToBuffer;
            continueWriteCount += writeToBuffer;
            flushIfFull();
        } while (continueWriteCount < size);
    }

    public final void flushIfFull() throws IOException {
        if (count == buffer.length) {
            flushBuffer();
        }
    }

    @Override
    public void flush() throws IOException {
        flushBuffer();
        out.flush();
    }

    @Override
    public void close() throws IOException {
        try {
            flush();
        } finally {
            out.close();
        }
        releaseBuffer();
    }

    public final void releaseBuffer() {
        if (buffer != null) {
            arrayPool.put(buffer);
            buffer = null;
        }
    }
}
