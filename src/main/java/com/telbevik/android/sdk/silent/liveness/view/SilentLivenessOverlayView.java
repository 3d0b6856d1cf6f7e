/*
 * Circular mask overlay. buildMaskPath insets maskRect by 10% on every side and adds a circle
 * centred in it whose diameter equals the inset width. getMaskBounds returns that circle's square
 * bounds, so for a 1000x1500 view it gives (100,350,900,1150).
 */
package com.telbevik.android.sdk.silent.liveness.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.telbevik.keycustomer.OverlayView;

/**
 * 静默活体增加 overlayView
 *
 */
public class SilentLivenessOverlayView extends OverlayView {

    /**
     * Stays empty until buildMaskPath runs, so getMaskBounds returns a zero rectangle before that.
     */
    public RectF maskRect = new RectF();

    public SilentLivenessOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void buildMaskPath(Path path, int width, int height) {
        maskRect.set(width * 0.1f, height * 0.1f, width * 0.9f, height * 0.9f);
        path.addCircle(maskRect.centerX(), maskRect.centerY(), maskRect.width() / 2,
                Path.Direction.CCW);
    }

    @Override
    public Rect getMaskBounds() {
        Rect rect = new Rect();
        float radius = maskRect.width() / 2;
        new RectF(maskRect.centerX() - radius, maskRect.centerY() - radius,
                maskRect.centerX() + radius, maskRect.centerY() + radius).round(rect);

        return rect;
    }
}
