/*
 * Resolves the requested id through zxing's OpenCameraInterface and opens that camera. It then
 * reads CameraInfo for the camera's facing and orientation and wraps all of it in a
 * CameraInstance.
 */
package com.telbevik.keycustomer;

import android.hardware.Camera;
import android.util.Log;

import com.google.zxing.client.android.camera.open.OpenCameraInterface;

/**
 * 打开指定编号的相机；编号不存在时退回到第一个后置相机，没有相机时返回 null
 */
public final class CameraOpener {
    public static final String TAG = CameraOpener.class.getName();

    private CameraOpener() {
    }

    public static CameraInstance open(int cameraId) {
        int index = OpenCameraInterface.getCameraId(cameraId);
        // -1 means there is no usable camera at all, so nothing is opened.
        if (index == -1) {
            return null;
        }
        // The resolved camera can still fail to open; callers get null in both failure cases.
        Camera camera = OpenCameraInterface.open(index);
        if (camera == null) {
            return null;
        }
        // Info is read for the resolved index, not the requested id, because the fallback may have
        // chosen a different camera.
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(index, info);
        LayerOrder facing = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? LayerOrder.FRONT : LayerOrder.BACK;
        Log.i(TAG, "Opened camera #" + index + " " + facing);
        return new CameraInstance(index, camera, facing, info.orientation);
    }
}
