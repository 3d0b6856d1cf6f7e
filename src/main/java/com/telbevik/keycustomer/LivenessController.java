/*
 * Opens the first front camera for liveness checks and sets the preview size the comparator ranks
 * first for 640x480. It turns the display to match the screen rotation and streams preview frames
 * to the stored callback. The camera field is set only after preview starts, so a failed start()
 * leaves nothing open. stop() halts preview but keeps the camera, release() frees it, and the
 * chosen size and rotation are read back through the getters.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.sensetime.senseid.sdk.liveness.interactive.common.type.Size;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 动作活体用的前置相机：打开、选预览尺寸（最接近 640x480）、预览帧交给设置的回调
 */
public class LivenessController {
    public static final int FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    public final Context context;
    public Camera camera;
    public Size previewSize;
    public int rotation;
    public Camera.PreviewCallback previewCallback;

    public LivenessController(Context context) {
        this.context = context;
    }

    /**
     * 打开前置相机并在 holder 上预览；没有前置相机或打开失败时抛 IOException
     */
    public synchronized void start(SurfaceHolder holder) throws IOException {
        // A second start() while a camera is held does nothing.
        if (camera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraId = -1;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        if (cameraId == -1) {
            throw new IOException("No front camera.");
        }
        Camera theCamera;
        try {
            // Camera.open fails with a RuntimeException, which is rewrapped so callers handle only
            // IOException.
            theCamera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            throw new IOException("Could not open camera " + cameraId, e);
        }
        // Stays false until preview runs, so on any failure the finally block releases the
        // half-set-up camera.
        boolean started = false;
        try {
            Camera.Parameters parameters = theCamera.getParameters();
            List<Camera.Size> sizes = new ArrayList<Camera.Size>(parameters.getSupportedPreviewSizes());
            Collections.sort(sizes, new PreviewSizeComparator(640, 480));
            // Index 0 is the comparator's best match; an empty supported list makes get(0) throw,
            // and the camera is still released.
            Camera.Size best = sizes.get(0);
            parameters.setPreviewSize(best.width, best.height);
            theCamera.setParameters(parameters);
            previewSize = new Size(best.width, best.height);

            int degrees;
            switch (((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation()) {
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
            rotation = (360 - (info.orientation + degrees) % 360) % 360;
            // Example: sensor orientation 270 with display rotation 0 gives (360 - 270) % 360 =
            // 90; with display rotation 90, (270 + 90) % 360 = 0 and the result is 0.
            theCamera.setDisplayOrientation(rotation);
            theCamera.setPreviewDisplay(holder);
            theCamera.setPreviewCallback(previewCallback);
            theCamera.startPreview();
            camera = theCamera;
            started = true;
        } finally {
            if (!started) {
                theCamera.setPreviewCallback(null);
                theCamera.release();
            }
        }
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        this.previewCallback = callback;
        // With no open camera, the callback waits in the field until start() attaches it.
        if (camera != null) {
            camera.setPreviewCallback(callback);
        }
    }

    public synchronized void stop() {
        // The camera field stays set, so a start() after stop() returns without restarting
        // preview.
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
        }
    }

    public synchronized void release() {
        stop();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public int getRotation() {
        return rotation;
    }
}
