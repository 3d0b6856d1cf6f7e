/*
 * Abstract view that paints an opaque white layer over the whole view except for a window shape
 * that a subclass draws. The subclass builds that shape in buildMaskPath and reports its rectangle
 * through getMaskBounds. onSizeChanged rebuilds the shared maskPath for each new size and onDraw
 * paints it, so the shape changes only when the view is resized.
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
 * 活体检测的遮罩层：子类给出取景框的形状（buildMaskPath），框外涂上遮罩色
 */
public abstract class OverlayView extends View {
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path maskPath = new Path();

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0xFFFFFFFF);
        maskPaint.setStyle(Paint.Style.FILL);
    }

    /** 取景框的形状 */
    public abstract void buildMaskPath(Path path, int width, int height);

    /** 取景框的范围（视图坐标） */
    public abstract Rect getMaskBounds();

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path is cleared first so the new shape does not pile on top of the one built for the
        // previous size.
        maskPath.reset();
        buildMaskPath(maskPath, w, h);
        // 反向填充：只涂取景框以外的部分
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(maskPath, maskPaint);
    }
}
