/*
 * Manages one camera for scanning: it opens and configures the camera, runs the preview, hands
 * single preview frames to a handler, and works out the scan rectangle. Callers go through
 * openDriver, startPreview2, repeated requestPreviewFrame calls, then stopPreview2 and
 * closeDriver, and most methods do nothing while the camera is closed or not previewing. The scan
 * rectangle is computed lazily in screen pixels, cached, and then scaled to camera pixels so
 * buildLuminanceSource can crop frames. closeDriver and setManualFramingRect clear these caches,
 * and the synchronized methods share this object's lock.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Wraps the Camera service object and computes the framing rects used for preview and decoding.
 */
public final class ResultPointCallback {

    public static final String TAG = "zu2";
    public final Context context;
    /**
     * Supplies screen and camera resolutions and applies camera parameters and torch state.
     */
    public final ConfigManager configManager;
    public CameraInstance camera;

    /**
     * Created when the preview starts; stopped and dropped when the preview stops or around a
     * torch change.
     */
    public AutoFocusManager autoFocusManager;
    /**
     * Set on the first openDriver and not reset by closeDriver. Parameter initialization and the
     * pending frame size therefore run once per instance.
     */
    public boolean initialized;
    public boolean previewing;

    /**
     * Pending scan size in pixels, applied on the first openDriver and then zeroed.
     */
    public int requestedFramingWidth;
    public int requestedFramingHeight;
    /**
     * Distance in pixels below the status bar for the top of the scan rectangle. 0 centers the
     * rectangle vertically instead.
     */
    public int framingOffset;


    /**
     * Read once, at construction.
     */
    public final int statusBarHeight;

    /**
     * Preview frames are delivered here, which we pass on to the registered handler. Make sure to
     * clear the handler so it will only receive one message.
     */
    public final CameraPreviewCallback previewCallback;
    /**
     * Scan options from the constructor; they decide full-screen scanning and inverted scanning.
     */
    public ScanOptions cameraSettings;


    /**
     * Converts the configured frame size and top margin from dp to pixels. The back camera maps to
     * id 0 and any other facing to 1.
     */
    public ResultPointCallback(Context context, ScanOptions scanOptions ) {
        this.context = context;
        this.configManager = new ConfigManager(context,scanOptions);
        previewCallback = new CameraPreviewCallback(configManager);
        statusBarHeight=getStatusBarHeight();
        this.cameraSettings=scanOptions;
        requestedFramingWidth = toPixels(scanOptions.getFrameWidth());
        requestedFramingHeight = toPixels(scanOptions.getFrameHeight());
        framingOffset = toPixels(scanOptions.getFrameTopMargin());
        setCameraId(scanOptions.getCameraFacing() == LayerOrder.BACK ?  0 : 1);
    }

    /**
     * Scales to five-eighths with truncation, then clamps. For example, 1080 gives 675, 2400 gives
     * 1500 and then 1200, and 320 gives 200 and then 240.
     */
    public static int clamp(int x, int min, int max) {
        x=(x*5)/8;
        if (x < min) {
            return min;
        }
        if (x > max) {
            return max;
        }
        return x;
    }

    /**
     * Full-screen scanning uses the whole frame. Otherwise the frame is cropped to the cached
     * preview rectangle, and null is returned when that rectangle cannot be computed.
     */
    public CroppedLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        if(cameraSettings.isFullScreenScan()){
            return new CroppedLuminanceSource(data, width, height, 0, 0, width, height,false);
        }
        Rect rect = getFramingRectInPreview();
        if (rect == null) {
            return null;
        }
        return new CroppedLuminanceSource(
                data,
                width,
                height,
                rect.left,
                rect.top,
                rect.width(),
                rect.height(),
                false);
    }

    /**
     * Closes the camera driver if still in use.
     */
    public synchronized void closeDriver() {
        if (camera != null) {
            camera.getCamera().release();
            camera = null;
            // Cached rectangles are cleared so that they are rebuilt after the camera is reopened.
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    public Point getCameraResolution() {
        return configManager.getCameraResolution();
    }

   /**
    * Scan rectangle in screen pixels, built lazily and cached.
    */
   public Rect framingRect;//扫描框
    /**
     * The same rectangle in camera-frame pixels, also cached.
     */
    public Rect framingRectInPreview;

    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            // Returns null while the camera is closed or the screen size is unknown.
            if (camera == null) {
                return null;
            }
            Point screenResolution = configManager.getScreenResolution();
            if (screenResolution == null) {
                return null;
            }

            // In portrait the rectangle is square. A 1080x2340 portrait screen gives 675 by 675,
            // while a 2340x1080 landscape screen gives 1200 by 675.
            int width=clamp(screenResolution.x, 240, 1200);
            int height=isPortrait()?width:clamp(screenResolution.y, 240, 675);
            calculateFramingRect(width,height,screenResolution);

        }
        return framingRect;
    }

    public final void calculateFramingRect(int width, int height,Point screenResolution){
        // The rectangle is always centered horizontally.
        int leftOffset = (screenResolution.x - width) / 2;
        int topOffset = (screenResolution.y - height) / 2;
        // With no offset, the rectangle is centered vertically and raised by the status bar
        // height; otherwise its top is the status bar height plus the offset. For example, on a
        // 1080x2340 screen with a 675 square and a 63px status bar: left 202, top 832 minus 63
        // gives 769.
        if(framingOffset==0){
            topOffset=topOffset-statusBarHeight;
        }else {
            topOffset=statusBarHeight+framingOffset;

        }

        // Replaces the cached screen rectangle but leaves framingRectInPreview alone;
        // setManualFramingRect clears that cache itself.
        framingRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + height);
        Log.d(TAG,"Calculated framing rect: " + framingRect);
    }
    public final int toPixels(int value) {
        return DensityUtils3.dp2px(value);
    }

    /**
     * Like {@link #getFramingRect} but coordinates are in terms of the preview frame, not UI / screen.
     * 这里的framing rect in preview 即扫描内存图像的ROI rect
     */
    public synchronized Rect getFramingRectInPreview() {
        if(framingRectInPreview==null) {
            Rect framingRect = getFramingRect();
            if (framingRect == null) {
                return null;
            }
            // Works on a copy so the cached screen rectangle is not changed.
            Rect rect = new Rect(framingRect);
            Point cameraResolution = configManager.getCameraResolution();
            Point screenResolution = configManager.getScreenResolution();
            if (cameraResolution == null || screenResolution == null) {
                return null;
            }
            // Portrait crosses the axes: screen x is scaled by camera height over screen width,
            // and screen y by camera width over screen height. For example, with camera 1920x1080
            // and screen 1080x2340, left 202 stays 202 and top 769 becomes 769*1920/2340 = 630.
            // Multiplying before dividing keeps integer precision.
            if (isPortrait()) {
                rect.left = rect.left * cameraResolution.y / screenResolution.x;
                rect.right = rect.right * cameraResolution.y / screenResolution.x;
                rect.top = rect.top * cameraResolution.x / screenResolution.y;
                rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
            } else {
                rect.left = rect.left * cameraResolution.x / screenResolution.x;
                rect.right = rect.right * cameraResolution.x / screenResolution.x;
                rect.top = rect.top * cameraResolution.y / screenResolution.y;
                rect.bottom = rect.bottom * cameraResolution.y / screenResolution.y;
            }
            framingRectInPreview = rect;
        }
        Log.d(TAG,"framing Rect In Preview rect: " + framingRectInPreview);
        return framingRectInPreview;
    }

    public Point getScreenResolution() {
        return configManager.getScreenResolution();
    }

    public final int getStatusBarHeight() {
        Resources resources = context.getResources();
        // Looks up the platform dimension named status_bar_height and returns 0 when the resource
        // is absent.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }
    /**
     * @return {@code true} if the camera is open
     */
    public synchronized boolean isOpen() {
        return camera != null;
    }

    public boolean isPortrait() {
        // Read from the current configuration on every call, so the result follows rotation.
        return context.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT;
    }
    /**
     * Opens the requested camera if it is not open yet and configures it.
     *
     *  holder The surface object which the camera will draw images in.
     * @throws IOException Indicates the camera driver failed to open.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        CameraInstance theCamera = camera;
        // An already open camera is reused, and a null from CameraOpener becomes an IOException.
        if (theCamera == null) {
            theCamera = CameraOpener.open(requestedCameraId);
            if (theCamera == null) {
                throw new IOException("Camera.open() failed to return object from driver");
            }
            camera = theCamera;
        }

        if (!initialized) {
            initialized = true;
            configManager.initFromCameraParameters(theCamera);
            // A size stored before opening is applied now that the screen resolution is known,
            // then cleared so that later opens skip it.
            if (requestedFramingWidth > 0 && requestedFramingHeight > 0) {
                setManualFramingRect(requestedFramingWidth, requestedFramingHeight);
                requestedFramingWidth = 0;
                requestedFramingHeight = 0;
            }
        }

        Camera cameraObject = theCamera.getCamera();
        Camera.Parameters parameters = cameraObject.getParameters();
        // The parameters are saved as a flattened string before the desired settings are applied,
        // so they can be restored if the camera rejects those settings.
        String parametersFlattened = parameters == null ? null : parameters.flatten(); // Save these, temporarily
        try {
            configManager.setDesiredCameraParameters(theCamera, false, cameraSettings.isInvertScan());
        } catch (RuntimeException re) {
            Log.w(TAG, "Camera rejected parameters. Setting only minimal safe-mode parameters");
            Log.i(TAG, "Resetting to saved camera params: " + parametersFlattened);
            // Reset:
            if (parametersFlattened != null) {
                // Restores the saved parameters and retries in safe mode, with true as the second
                // argument. A second rejection is logged, and the camera is left as it is.
                parameters = cameraObject.getParameters();
                parameters.unflatten(parametersFlattened);
                try {
                    cameraObject.setParameters(parameters);
                    configManager.setDesiredCameraParameters(theCamera, true,cameraSettings.isInvertScan());
                } catch (RuntimeException e) {
                     Log.w(TAG, "Camera rejected even safe-mode parameters! No configuration");
                }
            }
        }
        // Runs on every call, even after a configuration failure, and may throw IOException.
        cameraObject.setPreviewDisplay(holder);
    }


    /**
     * Asks the camera hardware to begin drawing preview frames to the screen.
     */
    public synchronized void startPreview2() {
        CameraInstance theCamera = camera;
        // Does nothing when the camera is closed or already previewing.
        if (theCamera != null && !previewing) {
            theCamera.getCamera().startPreview();
            previewing = true;
            autoFocusManager = new AutoFocusManager(theCamera.getCamera());
        }
    }

    /**
     * Tells the camera to stop drawing preview frames.
     */
    public synchronized void stopPreview2() {
        // Autofocus is stopped and dropped even when the camera is closed.
        if (autoFocusManager != null) {
            autoFocusManager.stop();
            autoFocusManager = null;
        }
        if (camera != null && previewing) {
            camera.getCamera().stopPreview();
            // The handler is cleared so that previewCallback holds no target once the preview
            // stops.
            previewCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    /**
     * 一旦获取预览帧，发送给该handler
     * Callback will be called once when the next preview frame is available.
     *
     *  handler The handler to send the message to.
     *  message The what field of the message to be sent.
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        CameraInstance theCamera = camera;
        // Works only while previewing. The one-shot callback delivers at most one frame per
        // request, so the caller must ask again for the next frame.
        if (theCamera != null && previewing) {
            previewCallback.setHandler(handler, message);
            // 一次预览帧被触发
            theCamera.getCamera().setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * Sets the ID of the camera to open.
     *
     *  cameraId Camera ID of the camera to use.
     */
    public synchronized void setCameraId(int cameraId) {
        // Takes effect on the next openDriver that actually opens a camera.
        requestedCameraId = cameraId;
    }

    /**
     * Stays -1 until the constructor sets 0 or 1.
     */
    public int requestedCameraId = -1;

    /**
     * Sets the scanning rectangle dimensions, or stores them until the camera is initialized.
     *
     *  width The width in pixels to scan.
     *  height The height in pixels to scan.
     */
    public synchronized void setManualFramingRect(int width, int height) {
        // Once initialized, the size is capped to the screen, so 1500 on a 1080-wide screen
        // becomes 1080; the rectangle is then recomputed and the preview rectangle cleared. Before
        // initialization, the size is stored for openDriver. All values are pixels.
        if (initialized) {
            Point screenResolution = configManager.getScreenResolution();
            if (width > screenResolution.x) {
                width = screenResolution.x;
            }
            if (height > screenResolution.y) {
                height = screenResolution.y;
            }
            calculateFramingRect(width, height,screenResolution);
            framingRectInPreview = null;
        } else {
                requestedFramingWidth = width;
                requestedFramingHeight = height;
        }
    }

    public synchronized void setTorch(boolean newSetting) {
        CameraInstance theCamera = camera;
        // Acts only when the camera is open and the requested torch state differs from the current
        // one.
        if (theCamera != null && newSetting != configManager.getTorchState(theCamera.getCamera())) {
            // Autofocus is stopped around the torch change and restarted afterwards only if it was
            // running.
            boolean wasAutoFocusManager = autoFocusManager != null;
            if (wasAutoFocusManager) {
                autoFocusManager.stop();
                autoFocusManager = null;
            }
            configManager.setTorch(theCamera.getCamera(), newSetting);
            if (wasAutoFocusManager) {
                autoFocusManager = new AutoFocusManager(theCamera.getCamera());
                autoFocusManager.start();
            }
        }
    }

}
