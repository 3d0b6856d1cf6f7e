/*
 * Hosts a SurfaceView and starts the camera controller only after both a start request and a live
 * surface exist, in whichever order they arrive. start stores the controller and the request, the
 * surface callback stores availability, and startIfReady starts the controller once and clears the
 * request. onLayout sizes the child to the preview aspect ratio. The convert methods map view
 * coordinates into preview coordinates by scaling, undoing rotation and mirroring.
 */
package com.telbevik.android.sdk.motion.liveness.ui.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.sensetime.senseid.sdk.liveness.interactive.common.type.Size;
import com.sensetime.senseid.sdk.liveness.interactive.type.BoundInfo;
import com.telbevik.keycustomer.LivenessController;

import java.io.IOException;

/**
 * 动作活体的相机预览：相机和 surface 都就绪后开始预览；把视图坐标换算成相机预览坐标
 */
public class SenseCameraPreview extends ViewGroup {
    public LivenessController controller;
    public final SurfaceView surfaceView;
    /**
     * Cleared after a start, or after a failed start from the surface callback, so each request
     * starts the controller at most once.
     */
    public boolean startRequested;
    public boolean surfaceAvailable;

    public SenseCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                try {
                    // Handles the case where start was called before the surface existed.
                    startIfReady();
                } catch (IOException e) {
                    // 相机打不开时不预览
                    startRequested = false;
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // A later start then waits for the next surfaceCreated.
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    public void start(LivenessController controller) throws IOException {
        if (controller == null) {
            // Thrown before any field changes, so the previous controller and request stay as they
            // were.
            throw new IOException("No camera controller.");
        }
        this.controller = controller;
        startRequested = true;
        startIfReady();
    }

    public final void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            controller.start(surfaceView.getHolder());
            // Triggers onLayout again so the child can be resized from the controller's preview
            // size.
            requestLayout();
            startRequested = false;
        }
    }

    public void stop() {
        if (controller != null) {
            controller.stop();
        }
    }

    public void release() {
        if (controller != null) {
            controller.release();
            controller = null;
        }
    }

    /**
     * 视图坐标的矩形换算到相机输出坐标：按比例缩放，再按旋转角度转回，前置相机再镜像
     */
    public Rect convertViewRect(Rect viewRect) {
        Size previewSize = controller == null ? null : controller.getPreviewSize();
        // Returns the input unchanged when there is no preview size or before layout, which also
        // avoids dividing by zero.
        if (previewSize == null || getWidth() == 0 || getHeight() == 0) {
            return viewRect;
        }
        int rotation = controller.getRotation();
        int previewWidth = previewSize.getWidth();
        int previewHeight = previewSize.getHeight();
        float xRatio, yRatio;
        if (rotation == 90 || rotation == 270) {
            xRatio = previewHeight / (float) getWidth();
            yRatio = previewWidth / (float) getHeight();
        } else {
            xRatio = previewWidth / (float) getWidth();
            yRatio = previewHeight / (float) getHeight();
        }
        // Using the smaller ratio keeps scaling uniform. For example, a 400x640 view with a
        // 1280x720 preview at rotation 90 gives xRatio 720/400=1.8 and yRatio 1280/640=2, so ratio
        // is 1.8.
        float ratio = Math.min(xRatio, yRatio);
        // Adding 0.5 before truncating rounds each non-negative edge to the nearest pixel.
        Rect scaled = new Rect((int) (viewRect.left * ratio + 0.5f), (int) (viewRect.top * ratio + 0.5f),
                (int) (viewRect.right * ratio + 0.5f), (int) (viewRect.bottom * ratio + 0.5f));
        Rect rotated;
        switch (rotation) {
            case 90:
                // For example, with previewHeight 720 the scaled rect (100,200,300,400) becomes
                // (200,420,400,620).
                rotated = new Rect(scaled.top, previewHeight - scaled.right, scaled.bottom, previewHeight - scaled.left);
                break;
            case 180:
                rotated = new Rect(previewWidth - scaled.right, previewHeight - scaled.bottom,
                        previewWidth - scaled.left, previewHeight - scaled.top);
                break;
            case 270:
                rotated = new Rect(previewWidth - scaled.bottom, scaled.left, previewWidth - scaled.top, scaled.right);
                break;
            default:
                rotated = scaled;
                break;
        }
        // 前置相机：镜像
        if (rotation == 90 || rotation == 270) {
            // At 90 or 270 the mirror flips vertically, so the example becomes (200,100,400,300).
            // At 0 and 180 it flips horizontally across previewWidth instead.
            return new Rect(rotated.left, previewHeight - rotated.bottom, rotated.right, previewHeight - rotated.top);
        }
        return new Rect(previewWidth - rotated.right, rotated.top, previewWidth - rotated.left, rotated.bottom);
    }

    /**
     * 视图坐标的圆（圆心、半径）换算到相机输出坐标
     */
    public BoundInfo convertBoundInfo(BoundInfo bound) {
        Rect circle = new Rect(bound.getX() - bound.getRadius(), bound.getY() - bound.getRadius(),
                bound.getX() + bound.getRadius(), bound.getY() + bound.getRadius());
        Rect converted = convertViewRect(circle);
        // Radius is half the converted width using integer division, so an odd width loses half a
        // pixel.
        return new BoundInfo(converted.centerX(), converted.centerY(), converted.width() / 2);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        Size previewSize = controller == null ? null : controller.getPreviewSize();
        if (previewSize != null) {
            // 竖屏时预览宽高互换，保持预览比例
            boolean portrait = height > width;
            float ratio = portrait ? previewSize.getHeight() / (float) previewSize.getWidth()
                    : previewSize.getWidth() / (float) previewSize.getHeight();
            // The child only grows to match the ratio, so it may overflow the view. For example, a
            // portrait 720x1440 view with a 1280x720 preview gives ratio 0.5625; since 0.5 is not
            // above it, width becomes 810.
            if (width / (float) height <= ratio) {
                width = (int) (height * ratio);
            } else {
                height = (int) (width / ratio);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, width, height);
        }
    }
}
