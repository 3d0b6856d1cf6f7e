/*
 * Sends one preview frame to a Handler as a Message, with width in arg1, height in arg2 and the
 * YUV bytes as obj. Callers must call setHandler again before each frame they want, because the
 * handler is cleared after every delivery.
 */
package com.telbevik.keycustomer;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 把下一帧预览数据（宽、高、YUV 字节）交给设置的 handler；每次只交一帧，交完即清除 handler
 */
public final class CameraPreviewCallback implements Camera.PreviewCallback {
    public static final String TAG = CameraPreviewCallback.class.getSimpleName();

    public final ConfigManager configManager;
    public Handler previewHandler;
    public int previewMessage;

    public CameraPreviewCallback(ConfigManager configManager) {
        this.configManager = configManager;
    }

    public void setHandler(Handler previewHandler, int previewMessage) {
        this.previewHandler = previewHandler;
        this.previewMessage = previewMessage;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = configManager.getCameraResolution();
        // A local copy makes the null check and the send use the same Handler, even if setHandler
        // runs in between.
        Handler thePreviewHandler = previewHandler;
        if (cameraResolution != null && thePreviewHandler != null) {
            Message message = thePreviewHandler.obtainMessage(previewMessage, cameraResolution.x,
                    cameraResolution.y, data);
            message.sendToTarget();
            // After clearing, later frames are logged and dropped until setHandler is called
            // again.
            previewHandler = null;
        } else {
            Log.d(TAG, "Got preview callback, but no handler or resolution available");
        }
    }
}
