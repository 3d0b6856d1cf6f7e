/*
 * Wraps an image so that close reaches the wrapped image at most once; repeated or concurrent
 * calls do nothing.
 */
package com.telbevik.keycustomer;

public final class SingleCloseStream extends ForwardingImage {

    public boolean closed;

    public SingleCloseStream(ImageProxy image) {
        super(image);
        closed = false;
    }

    @Override
    public synchronized void close() {
        if (!closed) {
            closed = true;
            super.close();
        }
    }
}
