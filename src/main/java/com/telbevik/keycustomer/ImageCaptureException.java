/*
 * Checked exception that pairs an int capture error code with the usual message and cause; callers
 * read the code through getImageCaptureError.
 */
package com.telbevik.keycustomer;

/**
 * Exception that carries an int image-capture error code along with a message and a cause.
 */
public class ImageCaptureException extends Exception {
    private final int mImageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        mImageCaptureError = imageCaptureError;
    }

    public int getImageCaptureError() {
        return mImageCaptureError;
    }
}
