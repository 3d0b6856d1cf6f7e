/*
 * Stand-in for com.lihang.ShadowLayout (lihangleo2 ShadowLayout), which can't be had: it is served
 * only from JitPack. A FrameLayout that draws a rounded card with a soft shadow around its child,
 * with only the members the code calls: setShadowColor, setCornerRadius, getShadowLimit and the
 * setShadowHidden* switches.
 */
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int shadowColor = 0x2a000000;
    private float cornerRadius;
    private final float shadowLimit;
    private boolean hiddenLeft;
    private boolean hiddenTop;
    private boolean hiddenRight;
    private boolean hiddenBottom;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // The shadow limit and corner radius start at 5dp and attrs is never read. The library
        // takes the shadow colour, limit, corner radius and offsets from its XML attributes. Here
        // the shadow is always centred, with no x or y offset.
        shadowLimit = 5 * getResources().getDisplayMetrics().density;
        cornerRadius = 5 * getResources().getDisplayMetrics().density;
        applyPadding();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        invalidate();
    }

    public float getShadowLimit() {
        return shadowLimit;
    }

    public void setShadowHidden(boolean hidden) {
        setShadowHiddenLeft(hidden);
        setShadowHiddenTop(hidden);
        setShadowHiddenRight(hidden);
        setShadowHiddenBottom(hidden);
    }

    public void setShadowHiddenLeft(boolean hidden) {
        hiddenLeft = hidden;
        applyPadding();
    }

    public void setShadowHiddenTop(boolean hidden) {
        hiddenTop = hidden;
        applyPadding();
    }

    public void setShadowHiddenRight(boolean hidden) {
        hiddenRight = hidden;
        applyPadding();
    }

    public void setShadowHiddenBottom(boolean hidden) {
        hiddenBottom = hidden;
        applyPadding();
    }

    private void applyPadding() {
        int limit = (int) shadowLimit;
        setPadding(hiddenLeft ? 0 : limit, hiddenTop ? 0 : limit, hiddenRight ? 0 : limit, hiddenBottom ? 0 : limit);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        paint.setColor(Color.WHITE);
        if (Color.alpha(shadowColor) != 0) {
            paint.setShadowLayer(shadowLimit, 0, 0, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        super.onDraw(canvas);
    }
}
