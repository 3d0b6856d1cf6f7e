/*
 * Hosts a single SurfaceView and starts a SenseCamera preview on it once a camera has been
 * supplied and the surface exists, in whichever order those two arrive. setCamera marks the camera
 * pending and tries startPreview; surfaceCreated and onLayout retry that call, and startPreview
 * clears the pending flag only after a start that does not throw. onLayout sizes the surface to
 * the preview's aspect ratio. transformRect maps a rectangle in view pixels into the camera
 * preview frame, allowing for rotation and front-camera mirroring.
 */
package com.telbevik.android.sdk.silent.liveness.ui.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.telbevik.keycustomer.SenseCamera;
import com.sensetime.senseid.sdk.liveness.silent.common.type.Size;

import java.io.IOException;

public class SenseCameraPreview extends ViewGroup {
    public SenseCamera camera;
    public SurfaceView surfaceView;
    /**
     * True from a setCamera call with a non-null camera until startPreview completes without
     * throwing.
     */
    public boolean cameraPending;
    /**
     * Follows the SurfaceView surface lifetime and is set only by SurfaceCallback.
     */
    public boolean surfaceAvailable;
    public Context context;
    /**
     * Scaled but not yet rotated rectangle from the last transformRect call; null before the first
     * call.
     */
    public Rect previewRect = null;

    public SenseCameraPreview(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        this.cameraPending = false;
        this.surfaceAvailable = false;

        // This view is the only child added here, so the loop in onLayout lays out just this view
        // unless more children are added.
        this.surfaceView = new SurfaceView(context);
        this.surfaceView.getHolder().addCallback(new SurfaceCallback());

        addView(this.surfaceView);
    }

    public class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceAvailable = true;

            try {
                // If a camera was set before the surface existed, its start happens here.
                startPreview();
            } catch (Exception e) {
                // Only failures on this path reach the listener; failures from setCamera propagate
                // to its caller, and those in onLayout are only printed.
                if (startListener != null) {
                    startListener.onStartFailed();
                }
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Clearing the flag keeps later startPreview calls from using a destroyed surface; the
            // camera itself is not stopped here.
            surfaceAvailable = false;
        }
    }


    /**
     * Requires a non-null camera with a preview size. With rotation 90 or 270, the preview height
     * is compared with the view width and the preview width with the view height.
     */
    public Rect transformRect(Rect transformRect) {
        int width = getWidth();
        int height = getHeight();
        int rotation = camera.getRotationDegrees();
        int previewWidth = camera.getPreviewSize().getWidth();
        int previewHeight = camera.getPreviewSize().getHeight();

        float xRatio, yRatio;
        if (rotation == 90 || rotation == 270) {
            xRatio = previewHeight / (float) width;
            yRatio = previewWidth / (float) height;
        } else {
            xRatio = previewWidth / (float) width;
            yRatio = previewHeight / (float) height;
        }

        // The smaller ratio is used for both axes; for a 1080x1920 view and a 1280x720 preview at
        // rotation 90, both ratios are about 0.667, so a left edge of 300 becomes
        // (int)(300*0.667+0.5) = 200.
        float rx = xRatio < yRatio ? xRatio : yRatio;
        // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel.
        previewRect = new Rect((int) (transformRect.left * rx + 0.5f), (int) (transformRect.top * rx + 0.5f),
                (int) (transformRect.right * rx + 0.5f), (int) (transformRect.bottom * rx + 0.5f));


        Rect rotatedRect = new Rect(previewRect);
        switch (rotation) {
            // Any rotation other than 90, 180 or 270 falls through to case 0 and leaves the
            // rectangle unrotated.
            default:
            case 0:
                break;
            case 90:
                // With a previewHeight of 720, the scaled rectangle (100,200,300,400) becomes
                // (200,420,400,620).
                rotatedRect = new Rect(previewRect.top,  previewHeight-previewRect.right,
                        previewRect.bottom, previewHeight-previewRect.left);
                break;
            case 180:
                rotatedRect = new Rect(previewWidth -previewRect.right,previewHeight -previewRect.bottom,
                        previewWidth -previewRect.left, previewHeight -previewRect.top);
                break;
            case 270:
                rotatedRect = new Rect(previewWidth -previewRect.bottom, previewRect.left, previewWidth -previewRect.top,
                        previewRect.right);
                break;
        }

        Rect displayRect = new Rect(rotatedRect);
        // Front-facing camera: mirror the rectangle
        if (camera.getCameraFacing() == 1) {
            // At 0 or 180 degrees the rectangle is flipped across the preview width; at 90 or 270
            // it is flipped across the preview height. Other rotations are not mirrored.
            switch (rotation) {
                case 0:
                case 180:
                    displayRect = new Rect(previewWidth - rotatedRect.right, rotatedRect.top, previewWidth - rotatedRect.left, rotatedRect.bottom);
                    break;
                case 90:
                case 270:
                    displayRect = new Rect(rotatedRect.left, previewHeight - rotatedRect.bottom, rotatedRect.right, previewHeight - rotatedRect.top);
                    break;
            }
        }

        return displayRect;
    }


    /**
     * Only ORIENTATION_PORTRAIT returns true; an undefined orientation counts as landscape.
     */
    public final boolean isPortrait() {
        switch (context.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return false;
            case Configuration.ORIENTATION_PORTRAIT:
                return true;
            default:
                return false;
        }
    }

    /**
     * Setting the field to null makes onLayout and stopCamera skip the camera until setCamera is
     * called again.
     */
    public void releaseCamera() {
        if (this.camera != null) {
            this.camera.release();
            this.camera = null;
        }
    }

    /**
     * A null camera stops the current one without releasing it, then clears the field. With a
     * non-null camera, an IOException from start propagates here if the surface already exists.
     */
    public void setCamera(SenseCamera camera) throws IOException {
        if (camera == null) {
            stopCamera();
        }

        this.camera = camera;

        if (this.camera != null) {
            this.cameraPending = true;
            startPreview();
        }


    }

    /**
     * Does nothing unless a camera is pending and the surface exists. requestLayout makes onLayout
     * run again so the surface is sized to the started camera's preview.
     */
    public final void startPreview() throws IOException {
        if (this.cameraPending && this.surfaceAvailable) {
            this.camera.start(this.surfaceView.getHolder());
            requestLayout();

            cameraPending = false;
        }
    }

    public void stopCamera() {
        if (this.camera != null) {
            this.camera.stop();
        }
    }

    @Override
    public void onLayout(boolean b, int l, int t, int r, int b2) {
        if (this.camera != null) {
            Size p = camera.getPreviewSize();
            if (p != null) {
                int previewWidth = p.getWidth();
                int previewHeight = p.getHeight();

                // 适配竖屏模式宽高问题
                if (isPortrait()) {
                    int tmp = previewWidth;
                    previewWidth = previewHeight;
                    previewHeight = tmp;
                }

                int width = r - l;
                int height = b2 - t;

                // 保持比例适配
                float ratio = (float) previewWidth / previewHeight;
                float screenRatio = (float) width / height;
                int layoutWidth = width;
                int layoutHeight = height;
                // The child always covers the view and overflows on one side. For a 1080x2340
                // portrait view and a 720x1280 preview, the ratios are 0.4615 and 0.5625, so
                // layoutWidth = (int)(2340*0.5625) = 1316, which extends 236 px past the right
                // edge.
                if (Float.compare(screenRatio, ratio) <= 0) {
                    layoutWidth = (int) (height * ratio);
                } else {
                    layoutHeight = (int) (width / ratio);
                }

                // Every child is anchored at the top-left corner, so any overflow is clipped on
                // the right or bottom.
                for (int i = 0; i < getChildCount(); i++) {
                    View view = getChildAt(i);
                    view.layout(0, 0, layoutWidth, layoutHeight);
                }
                try {
                    // Each layout pass gives a pending camera another chance to start.
                    startPreview();
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * When this is null, start failures in surfaceCreated are silently dropped.
     */
    public StartListener startListener;

    public void setStartListener(StartListener startListener) {
        this.startListener = startListener;
    }

    public interface StartListener {
        void onStartFailed();
    }
}
