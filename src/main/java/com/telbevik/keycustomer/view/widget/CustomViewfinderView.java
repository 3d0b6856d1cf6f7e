/*
 * Scanner overlay that darkens everything outside the scan frame and, while no result is shown,
 * advances a scan-line position and rebuilds a gradient for it. Each draw first refreshes both
 * frame rects, then moves them to a fixed top plus offsetY while keeping their heights, paints
 * four mask rectangles around the frame, and either draws the result bitmap inside it or advances
 * the offset and schedules a redraw of the frame area. scrollOffset carries the line position from
 * one draw to the next.
 */
package com.telbevik.keycustomer.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.ViewfinderView;
import com.telbevik.keycustomer.ViewUtils2;

/**
 * Draws the scanner mask around the frame rect framingRect, plus a moving scan line when no result
 * bitmap resultBitmap is present.
 */
public class CustomViewfinderView extends ViewfinderView {

    /**
     * Rebuilt on every animated draw for the current scroll position.
     */
    public LinearGradient gradientShader;
    /**
     * Scan-line position in pixels below the frame top; kept between 0 and the frame height.
     */
    public int scrollOffset = 0;
    /**
     * Stops for gradientColors, one per colour, with the opaque colour at the centre.
     */
    public float[] gradientPositions = new float[]{0f, 0.5f, 1f};
    public int[] gradientColors = new int[]{
            0x00ffffff, // 透明
            0xffffffff, // 白色（中间）
            0x00ffffff // 透明
    };
    /**
     * Extra downward shift in pixels added to the frame top on each draw.
     */
    public int offsetY;
    /** 预览区域（相机预览坐标下的扫描框），与 framingRect 一起由 refreshSizes 取自 cameraPreview */
    public Rect previewFramingRect;

    /**
     * Returns this for chaining; the new offset takes effect on the next draw.
     */
    public CustomViewfinderView setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public CustomViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void refreshSizes() {
        super.refreshSizes();
        // Until a camera preview is attached there is nothing to read beyond what the superclass
        // set.
        if (cameraPreview == null) {
            return;
        }
        Rect previewRect = cameraPreview.getPreviewFramingRect();
        // previewFramingRect is replaced only when both rects exist, so an earlier value survives
        // a missing one.
        if (framingRect != null && previewRect != null) {
            previewFramingRect = previewRect;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Reads the frame and preview rects into framingRect and previewFramingRect; both may still be null before the camera
        // is ready.
        refreshSizes();
        // Both rects are used below; the non-short-circuit OR evaluates both sides but
        // dereferences neither.
        if(framingRect==null|previewFramingRect==null){
            return;
        }
        //区域偏移
        int frameHeight = framingRect.height();
        // The top is set from scratch each draw rather than shifted, so offsets do not pile up;
        // with dpToPx(60)=180 and offsetY=20 the top becomes 200 and the bottom 200 plus the old
        // height.
        framingRect.top = ViewUtils2.dpToPx(60)+offsetY;
        framingRect.bottom = framingRect.top + frameHeight;
        int previewHeight = previewFramingRect.height();
        // The preview rect is placed offsetY below the new frame top, keeping its own height.
        previewFramingRect.top = framingRect.top+offsetY;
        previewFramingRect.bottom = previewFramingRect.top + previewHeight;

        Rect frame = framingRect;
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        paint.setColor(Color.WHITE);
        // The mask uses resultColor while a result bitmap is shown and maskColor otherwise.
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Four bands cover the area above, left of, right of and below the frame; the right and
        // bottom bands start one pixel past the frame edges.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1,
                frame.top,
                width,
                frame.bottom + 1,
                paint);
        canvas.drawRect(0,
                frame.bottom + 1,
                width,
                height,
                paint);
        if (resultBitmap != null) {
            // An alpha of 160 out of 255 makes the result bitmap partly see-through as it is
            // scaled into the frame.
            paint.setAlpha(160);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            int middle = frame.height() / 2;
            final int currentScanPointY = frame.top;
            // 每次刷新界面，扫描线往下移动3dp
            scrollOffset += ViewUtils2.dpToPx(3);

            // Resets only when strictly past the height: with a 3 dp step of 9 px and a 600 px
            // frame the offset runs 9, 18 … 594, then 603 resets it to 0, so one sweep takes 67
            // draws, about a second at 16 ms per draw.
            if (scrollOffset > frame.height()) {
                scrollOffset = 0;
            }

            // The gradient runs from one pixel inside the left edge at the current offset to one
            // pixel inside the right edge 10 px lower.
            gradientShader = new LinearGradient(frame.left + 1
                    , frame.top + scrollOffset,
                    frame.right - 1,
                    frame.top + 10 + scrollOffset,
                    gradientColors, gradientPositions,
                    Shader.TileMode.CLAMP);

            // --- 设置线性渐变 ---

            // 设置渐变器
            paint.setShader(gradientShader);
            paint.setShader(null);

            frame.width();
            previewFramingRect.width();
            frame.height();
            previewFramingRect.height();

            //局部刷新，16ms 后重绘扫描框区域
            postInvalidateDelayed(16, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
