/*
 * Works out the scanner camera's preview size and rotation, and applies them together with focus,
 * color effect and flash settings. initFromCameraParameters must run first: it fills
 * screenResolution, cameraResolution and cwNeededRotation, and setDesiredCameraParameters then
 * reads cameraResolution and cwNeededRotation. The torch methods act directly on a Camera and do
 * not depend on that state.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 读取相机参数并设置扫码需要的参数：预览尺寸（与屏幕比例最接近）、对焦、反色、闪光灯、预览旋转
 */
public final class ConfigManager {
    public static final String TAG = "CameraConfiguration";

    public final Context context;
    public final ScanOptions scanOptions;
    /**
     * Clockwise degrees in the range 0..359, passed to setDisplayOrientation.
     */
    public int cwNeededRotation;
    public Point screenResolution;
    public Point cameraResolution;

    public ConfigManager(Context context, ScanOptions scanOptions) {
        this.context = context;
        this.scanOptions = scanOptions;
    }

    /**
     * 读取屏幕尺寸和相机支持的预览尺寸，选出与屏幕最接近的一个
     */
    public void initFromCameraParameters(CameraInstance camera) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        int displayRotation;
        switch (display.getRotation()) {
            case Surface.ROTATION_90:
                displayRotation = 90;
                break;
            case Surface.ROTATION_180:
                displayRotation = 180;
                break;
            case Surface.ROTATION_270:
                displayRotation = 270;
                break;
            default:
                displayRotation = 0;
                break;
        }
        // 前置摄像头成像是镜像的，旋转方向相反
        if (camera.getFacing() == LayerOrder.FRONT) {
            // Front example: orientation 270 with display 0 gives (270+0)%360 = 270 and then
            // (360-270)%360 = 90. Orientation 270 with display 90 gives 0.
            cwNeededRotation = (360 - (camera.getOrientation() + displayRotation) % 360) % 360;
        } else {
            // Back example: orientation 90 with display 270 gives (360+90-270)%360 = 180. The
            // added 360 keeps the result non-negative before the modulo.
            cwNeededRotation = (360 + camera.getOrientation() - displayRotation) % 360;
        }
        Point theScreenResolution = new Point();
        // The size is reported in the current rotation, so x exceeds y in landscape.
        display.getSize(theScreenResolution);
        screenResolution = theScreenResolution;
        cameraResolution = findBestPreviewSize(camera.getCamera().getParameters(), screenResolution);
        Log.i(TAG, "Screen resolution: " + screenResolution + ", camera resolution: " + cameraResolution);
    }

    /**
     * With no supported sizes listed, the current preview size is used. Otherwise a copy is
     * sorted, so the camera's own list keeps its order, and whatever PreviewSizeComparator puts
     * first is chosen.
     */
    public static Point findBestPreviewSize(Camera.Parameters parameters, Point screenResolution) {
        List<Camera.Size> supported = parameters.getSupportedPreviewSizes();
        if (supported == null || supported.isEmpty()) {
            Camera.Size defaultSize = parameters.getPreviewSize();
            return new Point(defaultSize.width, defaultSize.height);
        }
        List<Camera.Size> sizes = new ArrayList<Camera.Size>(supported);
        Collections.sort(sizes, new PreviewSizeComparator(screenResolution.x, screenResolution.y));
        Camera.Size best = sizes.get(0);
        return new Point(best.width, best.height);
    }

    /**
     * safeMode 时只设预览尺寸和旋转；否则再设对焦模式和（需要时）反色
     */
    public void setDesiredCameraParameters(CameraInstance camera, boolean safeMode, boolean invertScan) {
        Camera theCamera = camera.getCamera();
        Camera.Parameters parameters = theCamera.getParameters();
        // With no parameters nothing is applied, and cameraResolution keeps the value chosen
        // earlier.
        if (parameters == null) {
            Log.w(TAG, "Device error: no camera parameters are available. Proceeding without configuration.");
            return;
        }
        if (!safeMode) {
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null) {
                // Auto focus is preferred over continuous-picture; when neither is supported the
                // camera's default mode stays.
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
            }
            if (invertScan) {
                List<String> colorEffects = parameters.getSupportedColorEffects();
                // The negative effect is set only when the camera lists it as supported.
                if (colorEffects != null && colorEffects.contains(Camera.Parameters.EFFECT_NEGATIVE)) {
                    parameters.setColorEffect(Camera.Parameters.EFFECT_NEGATIVE);
                }
            }
        }
        // cameraResolution must already be set, which requires initFromCameraParameters to have
        // run.
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        theCamera.setParameters(parameters);
        theCamera.setDisplayOrientation(cwNeededRotation);

        // 相机可能没有采用请求的尺寸，以实际生效的为准
        Camera.Size afterSize = theCamera.getParameters().getPreviewSize();
        // Example: a request for 1920x1080 that reads back as 1280x720 leaves cameraResolution at
        // 1280x720, which getCameraResolution then returns.
        if (afterSize != null && (cameraResolution.x != afterSize.width || cameraResolution.y != afterSize.height)) {
            Log.w(TAG, "Camera said it supported preview size " + cameraResolution + ", but after setting it, preview size is " + afterSize.width + 'x' + afterSize.height);
            cameraResolution = new Point(afterSize.width, afterSize.height);
        }
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }

    public Point getScreenResolution() {
        return screenResolution;
    }

    public boolean getTorchState(Camera camera) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters != null) {
                String flashMode = parameters.getFlashMode();
                // Both the ON and TORCH flash modes count as lit; a null camera or null parameters
                // reads as off.
                return Camera.Parameters.FLASH_MODE_ON.equals(flashMode)
                        || Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode);
            }
        }
        return false;
    }

    /**
     * The camera must be non-null. An unsupported target mode leaves the camera unchanged without
     * any error.
     */
    public void setTorch(Camera camera, boolean newSetting) {
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String mode = newSetting ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (flashModes != null && flashModes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
