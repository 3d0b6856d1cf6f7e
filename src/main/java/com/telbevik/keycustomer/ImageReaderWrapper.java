/*
 * Adapts an Android ImageReader to the ImageReaderProxy interface, with every method synchronized
 * on the wrapper, so calls through it run one at a time. Both acquire methods wrap each Image in
 * an ImageWrapper. They turn a reader-not-initialized RuntimeException into a null result and
 * rethrow any other. Listener registration wraps the caller's listener and executor in an
 * ExecutorImageListener.
 */
package com.telbevik.keycustomer;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import java.util.concurrent.Executor;

public final class ImageReaderWrapper implements ImageReaderProxy {
    public final ImageReader reader;

    public ImageReaderWrapper(ImageReader reader) {
        this.reader = reader;
    }

    // This failure is reported as "no image" instead of being rethrown.
    public final boolean isNotInitializedError(RuntimeException e) {
        // Matches the exact message text; an exception with a null message never matches.
        return "ImageReaderContext is not initialized".equals(e.getMessage());
    }

    @Override
    public synchronized ImageProxy acquireLatestImage() {
        Image image;
        try {
            image = reader.acquireLatestImage();
        } catch (RuntimeException e) {
            if (isNotInitializedError(e)) {
                image = null;
            } else {
                throw e;
            }
        }
        // Null means no image, whether the reader returned none or the error was swallowed.
        return image == null ? null : new ImageWrapper(image);
    }

    @Override
    public synchronized int getImageFormat() {
        return reader.getImageFormat();
    }

    @Override
    public synchronized void close() {
        reader.close();
    }

    @Override
    public synchronized Surface getSurface() {
        return reader.getSurface();
    }

    @Override
    public synchronized int getMaxImages() {
        return reader.getMaxImages();
    }

    @Override
    public synchronized ImageProxy acquireNextImage() {
        Image image;
        try {
            image = reader.acquireNextImage();
        } catch (RuntimeException e) {
            if (isNotInitializedError(e)) {
                image = null;
            } else {
                throw e;
            }
        }
        return image == null ? null : new ImageWrapper(image);
    }

    @Override
    public synchronized void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
        // A new adapter is made on each call, and it carries this wrapper so the listener receives
        // the proxy.
        ExecutorImageListener wrapperListener = new ExecutorImageListener(this, executor, listener);
        reader.setOnImageAvailableListener(wrapperListener, MainExecutor.a());
    }

    @Override
    public synchronized int getHeight() {
        return reader.getHeight();
    }

    @Override
    public synchronized int getWidth() {
        return reader.getWidth();
    }
}
