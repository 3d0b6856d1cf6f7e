/*
 * Declares how a view is created and how an image from any path object is shown in it.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoader3<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);
    T createImageView(Context context);
}
