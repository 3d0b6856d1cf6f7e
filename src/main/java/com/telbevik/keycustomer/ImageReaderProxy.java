/*
 * Declares an image reader abstraction that exposes width, height, format, maximum image count and
 * a Surface, hands out images as ImageProxy values, and takes a listener together with an
 * Executor.
 */
package com.telbevik.keycustomer;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface ImageReaderProxy {

    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy imageReaderProxy);
    }

    ImageProxy acquireLatestImage();

    ImageProxy acquireNextImage();

    void close();

    int getHeight();

    int getImageFormat();

    int getMaxImages();

    Surface getSurface();

    int getWidth();

    void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor);
}
