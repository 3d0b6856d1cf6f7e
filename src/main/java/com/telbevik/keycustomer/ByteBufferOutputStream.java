/*
 * Adapts a ByteBuffer as an OutputStream. Each write puts bytes at the buffer's position and
 * advances it, and throws BufferOverflowException once the remaining space runs out.
 */
package com.telbevik.keycustomer;

import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * A byte buffer backed OutputStream
 */
public class ByteBufferOutputStream extends OutputStream {
    public final ByteBuffer buffer;

    public ByteBufferOutputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * 重载父类
     */
    @Override
    public void write(int value) {
        // The cast keeps only the low eight bits, so a value of 0x1FF puts the byte 0xFF.
        this.buffer.put((byte)value);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        this.buffer.put(bytes, offset, length);
    }

}
