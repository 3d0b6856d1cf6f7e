/*
 * Draws a square icon size pixels wide: a filled circle with a figure chosen by iconType. Type 1
 * is a light grey disc with a black U-turn arrow whose filled head points left; type 2 is a white
 * disc with a green tick outline; any other value draws nothing. All geometry comes from size in
 * the constructor, and onMeasure reports size by size no matter what the parent measured.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Round status icon; the drawing depends on the icon type (1 or 2).
 */
public class StatusIconView extends View {

    public int iconType;
    public int size;
    public Paint paint;
    /**
     * Radius and centre are all size / 2, so the disc touches every edge of the square.
     */
    public float radius, centerX, centerY;
    public RectF arcBounds = new RectF();
    public Path path;
    /**
     * Both scale with size; for example, size 120 gives a stroke width of 2.4 and an offset of 10.
     */
    public float strokeWidth;
    public float offset;

    public StatusIconView(Context context,int type, int size) {
        super(context);
        this.iconType = type;
        this.size = size;
        this.radius = size / 2.0f;
        this.centerX = size / 2.0f;
        this.centerY = size / 2.0f;
        paint = new Paint();
        path = new Path();
        this.strokeWidth = size / 50.0f;
        this.offset = this.size / 12.0f;
        // Box 2 * offset square whose left edge lies on the centre line, so the arc is a half
        // circle of radius offset centred offset pixels right of centre; with size 120 the box is
        // (60, 50) to (80, 70).
        arcBounds.set(centerX, centerY - offset, centerX + 2 * offset, centerY + offset);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever the superclass measured, so the view's size follows only the size
        // passed to the constructor.
        setMeasuredDimension(size, size);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (iconType == 1) {
            paint.setAntiAlias(true);
            paint.setColor(0xeedcdcdc);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);

            paint.setColor(0xff000000);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            path.moveTo(centerX - offset / 7.0f, centerY + offset);
            path.lineTo(centerX + offset, centerY + offset);
            // A sweep of -180 degrees from 90 runs from the bottom of the arc box round its right
            // side to the top, forming the curved end of the arrow.
            path.arcTo(arcBounds, 90, -180);
            path.lineTo(centerX - offset, centerY - offset);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            // Reset here so the filled head does not also fill the stroked body.
            path.reset();
            path.moveTo(centerX - offset, (float) (centerY - offset * 1.5));
            path.lineTo(centerX - offset, (float) (centerY - offset / 2.3));
            // These three points form a triangle pointing left at the end of the top line; with
            // size 120 they are (50, 45), about (50, 55.7), and (44, 50).
            path.lineTo((float) (centerX - offset * 1.6), centerY - offset);
            path.close();
            canvas.drawPath(path, paint);
        }

        if (iconType == 2) {
            paint.setAntiAlias(true);
            paint.setColor(0xFFFFFFFF);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);

            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFF00cc00);
            paint.setStrokeWidth(strokeWidth);
            // The tick is a closed outline: down-right to the low corner, up to the tip, back to
            // just above the low corner, then closed; with size 120 the points are about (40, 60),
            // (54, 76), (90, 46) and (54, 73).
            this.path.moveTo(centerX - size / 6.0f, centerY);
            this.path.lineTo(centerX - size / 21.2f, centerY + size / 7.7f);
            this.path.lineTo(centerX + size / 4.0f, centerY - size / 8.5f);
            this.path.lineTo(centerX - size / 21.2f, centerY + size / 9.4f);
            this.path.close();
            canvas.drawPath(this.path, paint);
        }
    }
}
