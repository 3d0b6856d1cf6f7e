/*
 * Full-size overlay that paints white everywhere except a centered circle. Each size change
 * rebuilds both the circle path and the square bounds around it, and getMaskBounds exposes those
 * bounds to callers.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 动作活体的遮罩：视图中央留出一个圆形取景框（直径为宽度的 80%），框外涂白
 */
public class MaskView extends View {
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path maskPath = new Path();
    public Rect maskBounds;

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0xFFFFFFFF);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius is 40% of the width. Example: a 1000x1600 view gets radius 400 centered at
        // (500, 800), with bounds 100..900 horizontally and 400..1200 vertically.
        int radius = (int) (w * 0.4f);
        int cx = w / 2;
        int cy = h / 2;
        maskBounds = new Rect(cx - radius, cy - radius, cx + radius, cy + radius);
        maskPath.reset();
        maskPath.addCircle(cx, cy, radius, Path.Direction.CCW);
        // Inverse winding fills everything outside the circle, so the circle itself stays
        // transparent.
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    /**
     * 取景框范围；视图还没有尺寸时为 null
     */
    public Rect getMaskBounds() {
        return maskBounds;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(maskPath, maskPaint);
    }
}
