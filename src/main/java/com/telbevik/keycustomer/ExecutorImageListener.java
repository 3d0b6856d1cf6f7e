/*
 * Bridges ImageReader's image-available callback to an ImageReaderProxy listener: each event,
 * whichever reader raised it, posts a CallbackRunnable to the stored executor, which then calls
 * the listener with the stored wrapper.
 */
package com.telbevik.keycustomer;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public class ExecutorImageListener implements ImageReader.OnImageAvailableListener {

    public final ImageReaderWrapper wrapper;
    public final Executor executor;
    public final ImageReaderProxy.OnImageAvailableListener listener;

    public ExecutorImageListener(ImageReaderWrapper imageReaderWrapper, Executor executor, ImageReaderProxy.OnImageAvailableListener listener) {
        this.wrapper = imageReaderWrapper;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        executor.execute(new CallbackRunnable(this));
    }
}
