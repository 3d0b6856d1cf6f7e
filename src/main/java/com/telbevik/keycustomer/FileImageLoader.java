/*
 * Declares a callback that displays an image file in an ImageView.
 */
package com.telbevik.keycustomer;

import android.widget.ImageView;

import java.io.File;

public interface FileImageLoader {
    void displayImage(File file, ImageView imageView);
}
