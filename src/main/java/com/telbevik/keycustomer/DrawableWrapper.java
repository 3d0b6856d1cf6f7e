/*
 * Wraps a non-null drawable as a resource, warms its bitmap before drawing, and hands out a fresh
 * copy on each get when the drawable can make one.
 */
package com.telbevik.keycustomer;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableWrapper<T extends Drawable> implements Resource<T>, Initializable {
    public final T drawable;

    public DrawableWrapper(T drawable) {
        Preconditions.checkNotNull(drawable);
        this.drawable = drawable;
    }


    @Override
    public void initialize() {
        Drawable drawable;
        drawable = this.drawable;
        // A bitmap drawable prepares its bitmap and returns, a GIF drawable prepares only its
        // first frame, and any other drawable is left alone.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
            return;
        }
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
    @Override
    public final T get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        // With constant state each caller gets its own new instance; without it every caller
        // shares the held drawable.
        return constantState == null ? drawable : (T) constantState.newDrawable();
    }
}
