package com.telbevik.keycustomer.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.telbevik.keycustomer.ViewUtils2;
import com.telbevik.keycustomer.ec1;

/**
 * Draws the scanner mask around the frame rect k, plus a moving scan line when no result bitmap b
 * is present.
 */
public class CustomViewfinderView extends ec1 {

    public LinearGradient gradientShader;
    public int scrollOffset = 0;
    public float[] gradientPositions = new float[]{0f, 0.5f, 1f};
    public int[] gradientColors = new int[]{
            0x00ffffff, // 透明
            0xffffffff, // 白色（中间）
            0x00ffffff // 透明
    };
    public int offsetY;

    public CustomViewfinderView setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public CustomViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Reads the frame and preview rects into k and l; both may still be null before the camera
        // is ready.
        b();
        if(k==null|l==null){
            return;
        }
        //区域偏移
        int frameHeight = k.height();
        // Both rects are moved on every draw, keeping their heights: the frame sits 60dp plus
        // offsetY from the top, and the preview sits a further offsetY below that.
        k.top = ViewUtils2.dpToPx(60)+offsetY;
        k.bottom = k.top + frameHeight;
        int previewHeight = l.height();
        l.top = k.top+offsetY;
        l.bottom = l.top + previewHeight;

        Rect frame = k;
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        a.setColor(-1);
        // The mask uses colour d while a result bitmap is shown and c otherwise.
        a.setColor(b != null ? d : c);
        canvas.drawRect(0, 0, width, frame.top, a);
        // The +1 on bottom and right covers the frame's last pixel row and column so no gap shows
        // at the edges.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, a);
        canvas.drawRect(frame.right + 1,
                frame.top,
                width,
                frame.bottom + 1,
                a);
        canvas.drawRect(0,
                frame.bottom + 1,
                width,
                height,
                a);
        if (b != null) {
            a.setAlpha(160);
            canvas.drawBitmap(b, null, frame, a);
        } else {
            int middle = frame.height() / 2;
            final int currentScanPointY = frame.top;
            // 每次刷新界面，扫描线往下移动3dp
            scrollOffset += ViewUtils2.dpToPx(3);

            if (scrollOffset > frame.height()) {
                scrollOffset = 0;
            }

            gradientShader = new LinearGradient(frame.left + 1
                    , frame.top + scrollOffset,
                    frame.right - 1,
                    frame.top + 10 + scrollOffset,
                    gradientColors, gradientPositions,
                    Shader.TileMode.CLAMP);

            // --- 设置线性渐变 ---

            // 设置渐变器
            a.setShader(gradientShader);
            a.setShader(null);

            frame.width();
            l.width();
            frame.height();
            l.height();

            //局部刷新，16ms 后重绘扫描框区域
            postInvalidateDelayed(16, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
