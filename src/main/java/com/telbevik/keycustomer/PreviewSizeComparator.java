/*
 * Orders camera preview sizes by how closely they match a requested size, first by aspect ratio
 * and then by pixel distance, so the best match sorts first.
 */
package com.telbevik.keycustomer;

import android.hardware.Camera;

import java.util.Comparator;

public class PreviewSizeComparator implements Comparator<Camera.Size> {
    public final int longSide;
    public final int shortSide;
    public final float aspectRatio;

    /**
     * Width and height are swapped as needed so the stored ratio is always the short side over the
     * long side; 1080x1920 and 1920x1080 both give 0.5625.
     */
    public PreviewSizeComparator(int width, int height) {
        if (width < height) {
            this.longSide = height;
            this.shortSide = width;
        } else {
            this.longSide = width;
            this.shortSide = height;
        }
        this.aspectRatio = ((float) this.shortSide) / ((float) this.longSide);
    }

    @Override
    public int compare(Camera.Size size, Camera.Size size2) {
        int width = size.width;
        int height = size.height;
        int width2 = size2.width;
        int height2 = size2.height;
        // Each size's ratio is height over width, which lines up with the stored ratio when width
        // is the long side. With a 0.5625 target, 1280x720 scores 0 and 640x480 scores 0.1875, so
        // 1280x720 sorts first.
        int compare = Float.compare(Math.abs((((float) height) / ((float) width)) - this.aspectRatio), Math.abs((((float) height2) / ((float) width2)) - this.aspectRatio));
        if (compare != 0) {
            return compare;
        }
        // Same aspect ratio: prefer the size closest to the requested dimensions
        int abs = Math.abs(this.longSide - width) + Math.abs(this.shortSide - height);
        // Against a 1920x1080 target, 1920x1080 scores 0 and 1280x720 scores 640 + 360 = 1000, so
        // the exact size sorts first.
        return abs - ((Math.abs(this.longSide - width2) + Math.abs(this.shortSide - height2)));
    }
}
