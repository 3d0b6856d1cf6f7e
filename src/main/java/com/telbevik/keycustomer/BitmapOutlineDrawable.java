/*
 * Bitmap drawable whose view outline is a rounded rectangle over the bitmap's destination
 * rectangle, using the base class's corner radius.
 */
package com.telbevik.keycustomer;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.Gravity;

public class BitmapOutlineDrawable extends BitmapDrawableBase {
    public BitmapOutlineDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }


    @Override
    public void applyGravity(int gravity, int bitmapWidth, int bitmapHeight, Rect bounds, Rect outRect) {
        // Passes layout direction 0 (left-to-right), so relative START and END gravity resolve as
        // left and right.
        Gravity.apply(gravity, bitmapWidth, bitmapHeight, bounds, outRect, 0);
    }

    @Override
    public void getOutline(Outline outline) {
        updateDstRect();
        outline.setRoundRect(dstRect, getCornerRadius());
    }
}
