/*
 * Adapts the platform EdgeEffect across SDK versions. The static onPullWithDistance picks the
 * two-argument onPull on Lollipop and later, and the one-argument form before that. The deprecated
 * instance API wraps one EdgeEffect and forwards each call to it.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.widget.EdgeEffect;

/**
 * 处理边界的显示在不同的sdk版本样式
 */
public final class EdgeEffectCompat {
    public static void onPullWithDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            edgeEffect.onPull(deltaDistance, displacement);
        } else {
            // Before Lollipop the displacement value is dropped, because only the single-argument
            // onPull exists there.
            edgeEffect.onPull(deltaDistance);
        }
    }

    public EdgeEffect mEdgeEffect;

    @Deprecated
    public EdgeEffectCompat(Context context) {
        this.mEdgeEffect = new EdgeEffect(context);
    }

    @Deprecated
    public boolean isEdgeFinished() {
        return this.mEdgeEffect.isFinished();
    }

    @Deprecated
    public void finishEdge() {
        this.mEdgeEffect.finish();
    }

    @Deprecated
    public boolean onPull(float deltaDistance) {
        this.mEdgeEffect.onPull(deltaDistance);
        // This always returns true, whatever the pull did.
        return true;
    }

    @Deprecated
    public boolean onRelease() {
        this.mEdgeEffect.onRelease();
        // This reports whether the glow has already finished once it is released.
        return this.mEdgeEffect.isFinished();
    }

    @Deprecated
    public boolean drawEdge(Canvas canvas) {
        return this.mEdgeEffect.draw(canvas);
    }

    @Deprecated
    public void setSize(int width, int height) {
        this.mEdgeEffect.setSize(width, height);
    }
}
