/*
 * Draws the inherited shape, then cuts a transparent hole over the rectangle in bounds using a
 * DST_OUT paint. DST_OUT erases pixels already drawn, so draw first sets up an offscreen layer so
 * that it only touches this drawable's pixels. If the callback is a View, that view gets a
 * hardware layer. Otherwise a canvas layer is saved before drawing and restored after it. The hole
 * rectangle is separate from the drawable's own integer bounds, and an empty rectangle means no
 * hole.
 */
package com.telbevik.keycustomer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;

public class MaskDrawable extends BaseShapeDrawable {
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Float rectangle to cut out, separate from Drawable's integer bounds.
     */
    public final RectF bounds;
    /**
     * Written by saveLayer and read by restoreLayer within the same draw call.
     */
    public int savedLayerId;


    public MaskDrawable() {
        this(null);
    }

    public MaskDrawable(ShapeModel state) {
        super(state == null ? new ShapeModel() : state);
        initPaint();
        bounds = new RectF();
    }

    public final void initPaint() {
        maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        maskPaint.setColor(Color.WHITE);
        // DST_OUT keeps the destination only where the source is transparent, so only the fill's
        // alpha matters, not its colour.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }


    @Override
    public void draw(Canvas canvas) {
        applyLayer(canvas);
        super.draw(canvas);
        canvas.drawRect(bounds, maskPaint);
        restoreLayer(canvas);
    }

    public final boolean isViewCallback(Callback callback) {
        return callback instanceof View;
    }


    public final void restoreLayer(Canvas canvas) {
        // A View-backed drawable saved no canvas layer, so there is nothing to restore.
        if (!isViewCallback(getCallback())) {
            canvas.restoreToCount(savedLayerId);
        }
    }

    public final void applyLayer(Canvas canvas) {
        Callback callback = getCallback();

        if (isViewCallback(callback)) {
            View view = (View) callback;
            // Checked first so the layer type is set only once, not on every frame.
            if (view.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } else {
            saveLayer(canvas);
        }
    }

    public final void saveLayer(Canvas canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The layer covers the whole canvas, not just this drawable's bounds.
            savedLayerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null);
        } else {
            //noinspection deprecation
            savedLayerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null,
                    Canvas.ALL_SAVE_FLAG);
        }
    }

    public void clearBounds() {
        setBounds(0f, 0f, 0f, 0f);
    }

    public void setBounds(float left, float top, float right, float bottom) {
        // Invalidates only when a coordinate actually changes.
        if (left != bounds.left || top != bounds.top
                || right != bounds.right || bottom != bounds.bottom) {
            bounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    public void setBoundsFrom(RectF rectF) {
        setBounds(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    /**
     * RectF.isEmpty is true when left >= right or top >= bottom, so after clearBounds this returns
     * false.
     */
    public boolean hasBounds() {
        return !bounds.isEmpty();
    }
}
