/*
 * Wraps a Drawable as a resource whose class is the drawable's runtime class and whose recycle
 * does nothing.
 */
package com.telbevik.keycustomer;

import android.graphics.drawable.Drawable;

public final class DrawableResource extends DrawableWrapper<Drawable> {

    public DrawableResource(Drawable drawable) {
        super(drawable);
    }

    /**
     * A null drawable yields null instead of a resource.
     */
    public static Resource<Drawable> wrapDrawable(Drawable drawable) {
        return drawable != null ? new DrawableResource(drawable) : null;
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Estimates bytes as four per pixel: a 10×20 drawable gives 800. A drawable with no
        // intrinsic size (-1) or zero area has a non-positive product and falls back to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // Intentionally empty.
    }
}
