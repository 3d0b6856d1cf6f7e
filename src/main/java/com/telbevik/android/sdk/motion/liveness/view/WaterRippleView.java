/*
 * Draws a centre icon and, while rippling, one ring that grows from the icon edge to half the
 * shorter side and fades as it grows. A posted Runnable adds 0.02 to rippleProgress every
 * rippleSpeed milliseconds and invalidates the view. onDraw turns that progress into radius and
 * alpha. startRipple and stopRipple switch the loop on and off, and detaching from the window
 * cancels pending ticks.
 */
package com.telbevik.android.sdk.motion.liveness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * 动作步骤的图标：中间一个图标，进行中的步骤外圈有一圈圈向外扩散的水波纹
 */
public class WaterRippleView extends View {
    public final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Drawable centerIcon;
    /** 图标直径占视图边长的比例 */
    public float centerImageRatio = 1.0f;
    /** 每帧间隔（毫秒） */
    public int rippleSpeed = 17;
    public boolean rippling;
    /** 当前波纹离图标边缘的距离，0 到 1 */
    public float rippleProgress;

    public final Runnable rippleTick = new Runnable() {
        @Override
        public void run() {
            rippleProgress += 0.02f;
            // Wrapping to 0 after passing 1 restarts the ring. One cycle therefore spans about 50
            // ticks, near 850 ms at the default 17 ms.
            if (rippleProgress > 1f) {
                rippleProgress = 0f;
            }
            invalidate();
            // Reposting only while rippling lets stopRipple end the loop even from inside a
            // running tick.
            if (rippling) {
                postDelayed(this, rippleSpeed);
            }
        }
    };

    public WaterRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ripplePaint.setStyle(Paint.Style.STROKE);
        ripplePaint.setColor(0xFFF5A623);
    }

    public void setCenterImageRatio(float ratio) {
        this.centerImageRatio = ratio;
        invalidate();
    }

    public void setRippleSpeed(int speed) {
        this.rippleSpeed = speed;
    }

    public void setRippleStrokeWidth(int width) {
        ripplePaint.setStrokeWidth(width);
    }

    public void setCenterIconResource(int resId) {
        centerIcon = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void startRipple() {
        // The guard keeps a second loop from being posted, which would advance progress twice as
        // fast.
        if (!rippling) {
            rippling = true;
            rippleProgress = 0f;
            post(rippleTick);
        }
    }

    public void stopRipple() {
        rippling = false;
        removeCallbacks(rippleTick);
        rippleProgress = 0f;
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(rippleTick);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float iconRadius = size * centerImageRatio / 2f;
        if (rippling) {
            float maxRadius = size / 2f;
            // For example, size 200 with ratio 0.5 gives icon radius 50 and maximum 100. At
            // progress 0.4 the ring radius is 70 and alpha is 153.
            float radius = iconRadius + (maxRadius - iconRadius) * rippleProgress;
            ripplePaint.setAlpha((int) (255 * (1f - rippleProgress)));
            canvas.drawCircle(cx, cy, radius, ripplePaint);
        }
        if (centerIcon != null) {
            centerIcon.setBounds((int) (cx - iconRadius), (int) (cy - iconRadius), (int) (cx + iconRadius), (int) (cy + iconRadius));
            centerIcon.draw(canvas);
        }
    }
}
