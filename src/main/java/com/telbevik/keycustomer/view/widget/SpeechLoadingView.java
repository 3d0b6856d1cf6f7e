/*
 * Draws a loading ring: a full circle in the track colour with a 45° arc in the head colour on top
 * of it. Stroke width and both colours come from the SpeechLoadingView styleable attributes when
 * the view is built from XML. onDraw then fits the ring inside the view bounds each time it draws.
 */
package com.telbevik.keycustomer.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telbevik.keycustomer.R;

public class SpeechLoadingView extends View {
    public Paint trackPaint = new Paint();
    public Paint headPaint = new Paint();
    public RectF arcRect = new RectF();

    public float centerX;
    public float centerY;
    public float strokeInset;

    public SpeechLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
    }

    public final void initAttributes(Context context, AttributeSet attrs,
                                     int defStyleAttr, int defStyleRes) {
        // Without attributes, the paints stay as plain default Paint objects and strokeInset stays
        // 0.
        if (attrs == null) return;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpeechLoadingView,
                defStyleAttr, defStyleRes);

        // 属性下标：2 线宽，1 轨道颜色，0 头部颜色
        float storkeWidth = typedArray.getDimension(2, 10);
        // Missing attributes fall back to a 10 px stroke and blue for both colours.
        int trackColor = typedArray.getColor(1, Color.BLUE);
        int headColor = typedArray.getColor(0, Color.BLUE);

        typedArray.recycle();

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(storkeWidth);

        headPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headPaint.setStyle(Paint.Style.STROKE);
        headPaint.setStrokeCap(Paint.Cap.ROUND);
        headPaint.setColor(headColor);
        headPaint.setStrokeWidth(storkeWidth);

        // A stroke is centred on its path, so insetting by half the width keeps it inside the
        // view; with the default 10 px the rect starts 5 px in.
        strokeInset = storkeWidth / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (centerX == 0f) centerX = getWidth() / 2;
        if (centerY == 0f) centerY = getHeight() / 2;

        // The rect fills the view minus the inset, so a view that is not square draws an ellipse.
        arcRect.set(strokeInset, strokeInset,
                getWidth() - strokeInset, getHeight() - strokeInset);
        canvas.drawArc(arcRect, 0, 360, false, trackPaint);
        // Arc angles run clockwise from the 3 o'clock position, so the head covers the first
        // eighth of the ring, from 3 o'clock down to 4:30.
        canvas.drawArc(arcRect, 0, 45, false, headPaint);

    }
}
