/*
 * Adapts an android.media.Image to the ImageProxy interface. Size, format and crop calls pass
 * straight through to the image, and every such call is synchronized on the wrapper. Each platform
 * plane is wrapped once in the constructor, so getPlanes returns the same array every time.
 * Closing the wrapper closes the image underneath.
 */
package com.telbevik.keycustomer;

import android.graphics.Rect;
import android.media.Image;

import java.nio.ByteBuffer;

public final class ImageWrapper implements ImageProxy {
    public final Image image;
    public final ImageInfo imageInfo;
    public final ImagePlane[] planes;

    @Override
    public synchronized void close() {
        this.image.close();
    }

    @Override
    public synchronized Rect getCropRect() {
        return this.image.getCropRect();
    }

    @Override
    public synchronized int getFormat() {
        return this.image.getFormat();
    }

    @Override
    public synchronized int getHeight() {
        return this.image.getHeight();
    }

    @Override
    public synchronized ImageProxy.Plane[] getPlanes() {
        // Returns the shared array built at construction, not a new copy.
        return this.planes;
    }

    @Override
    public synchronized int getWidth() {
        return this.image.getWidth();
    }

    public ImageWrapper(Image image) {
        this.image = image;
        // A null plane array from the image gives an empty array, so getPlanes never returns null.
        Image.Plane[] planes = image.getPlanes();
        if (planes != null) {
            ImagePlane[] imagePlaneArr = new ImagePlane[planes.length];
            this.planes = imagePlaneArr;
            int length = planes.length;
            int i = 0;
            while (i < length) {
                imagePlaneArr[i] = new ImagePlane(planes[i]);
                i++;
            }
        } else {
            this.planes = new ImagePlane[0];
        }
        // Built once from the image timestamp and returned unchanged by getImageInfo.
        this.imageInfo = TypedValue2.of(null, image.getTimestamp(), 0);
    }

    @Override
    public synchronized void setCropRect(Rect rect) {
        this.image.setCropRect(rect);
    }

    @Override
    public ImageInfo getImageInfo() {
        return this.imageInfo;
    }

    /**
     * Passes buffer and stride calls to the platform plane, each synchronized on this wrapper.
     */
    public static final class ImagePlane implements ImageProxy.Plane {
        public final Image.Plane plane;

        public ImagePlane(Image.Plane plane) {
            this.plane = plane;
        }

        @Override
        public synchronized ByteBuffer getBuffer() {
            return this.plane.getBuffer();
        }

        @Override
        public synchronized int getPixelStride() {
            return this.plane.getPixelStride();
        }

        @Override
        public synchronized int getRowStride() {
            return this.plane.getRowStride();
        }
    }
}
