/*
 * Wraps android.hardware.Camera for liveness capture: the Builder fixes facing and requested
 * preview size, start opens the first camera with that facing, sets preview size, focus and
 * display rotation, then streams frames to the stored callback. stop pauses preview but keeps the
 * camera open, so a later start only reattaches the surface; release closes it. start, stop and
 * release are synchronized on the instance.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.sensetime.senseid.sdk.liveness.silent.common.type.Size;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 活体检测用的相机：按朝向打开相机，选最接近请求尺寸的预览尺寸，预览帧交给设置的回调
 */
public class SenseCamera {
    public final Context context;
    /** 0 后置，1 前置 */
    public final int facing;
    public final int requestedPreviewWidth;
    public final int requestedPreviewHeight;

    public Camera camera;
    public Size previewSize;
    public int rotationDegrees;
    public Camera.PreviewCallback previewFrameCallback;

    public SenseCamera(Builder builder) {
        this.context = builder.context;
        this.facing = builder.facing;
        this.requestedPreviewWidth = builder.requestedPreviewWidth;
        this.requestedPreviewHeight = builder.requestedPreviewHeight;
    }

    public static class Builder {
        public final Context context;
        public int facing = 0;
        /**
         * The requested size is only a target for choosing among supported sizes; previewSize
         * holds the size actually chosen.
         */
        public int requestedPreviewWidth = 640;
        public int requestedPreviewHeight = 480;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setFacing(int facing) {
            this.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            this.requestedPreviewWidth = width;
            this.requestedPreviewHeight = height;
            return this;
        }

        public SenseCamera build() {
            return new SenseCamera(this);
        }
    }

    /**
     * Takes effect at once on an open camera and is kept for every later start.
     */
    public void setOnPreviewFrameCallback(Camera.PreviewCallback callback) {
        this.previewFrameCallback = callback;
        if (camera != null) {
            camera.setPreviewCallback(callback);
        }
    }

    /**
     * 打开相机并开始预览；找不到该朝向的相机或打开失败时抛 IOException
     */
    public synchronized void start(SurfaceHolder holder) throws IOException {
        // Camera already open after stop: only the surface and callback are reattached and preview
        // restarted; size and rotation from the first start are kept, not recomputed.
        if (camera != null) {
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(previewFrameCallback);
            camera.startPreview();
            return;
        }
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Takes the first camera whose facing matches; the break leaves info describing that
        // camera, which computeRotation uses below.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                cameraId = i;
                break;
            }
        }
        if (cameraId == -1) {
            throw new IOException("Could not find requested camera.");
        }
        Camera theCamera;
        try {
            // Camera.open throws RuntimeException when the camera cannot be opened; it is
            // rewrapped so callers handle one IOException type.
            theCamera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            throw new IOException("Could not open camera " + cameraId, e);
        }
        if (theCamera == null) {
            throw new IOException("Could not open camera " + cameraId);
        }
        try {
            Camera.Parameters parameters = theCamera.getParameters();
            List<Camera.Size> sizes = new ArrayList<Camera.Size>(parameters.getSupportedPreviewSizes());
            // The supported sizes are copied, ordered with PreviewSizeComparator against the
            // requested size, and the first becomes the preview size; an empty list makes get(0)
            // throw, which the catch below handles like any other setup failure.
            Collections.sort(sizes, new PreviewSizeComparator(requestedPreviewWidth, requestedPreviewHeight));
            Camera.Size best = sizes.get(0);
            parameters.setPreviewSize(best.width, best.height);
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous video focus is set only when supported; otherwise the camera keeps its
            // default focus mode.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            theCamera.setParameters(parameters);
            previewSize = new Size(best.width, best.height);

            rotationDegrees = computeRotation(info);
            theCamera.setDisplayOrientation(rotationDegrees);
            theCamera.setPreviewDisplay(holder);
            theCamera.setPreviewCallback(previewFrameCallback);
            theCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            // Any setup failure releases the opened camera before rethrowing, and camera stays
            // null, so a later start retries from scratch.
            theCamera.release();
            throw e;
        }
        camera = theCamera;
    }

    /**
     * Converts the display's Surface rotation constant to degrees and combines it with the sensor
     * orientation in info to get the value for setDisplayOrientation.
     */
    public int computeRotation(Camera.CameraInfo info) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        // 前置相机是镜像的
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Example: front camera with sensor orientation 270 and display rotation 0 gives (360
            // - 270 % 360) % 360 = 90.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Example: back camera with sensor orientation 90 and display at ROTATION_90 gives (90 -
        // 90 + 360) % 360 = 0.
        return (info.orientation - degrees + 360) % 360;
    }

    public synchronized void stop() {
        if (camera != null) {
            camera.stopPreview();
            // Clearing the callback stops frame delivery; the camera stays open so start can
            // resume it without reopening.
            camera.setPreviewCallback(null);
        }
    }

    public synchronized void release() {
        stop();
        if (camera != null) {
            camera.release();
            // Nulling the field makes the next start open a camera again.
            camera = null;
        }
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public int getCameraFacing() {
        return facing;
    }
}
