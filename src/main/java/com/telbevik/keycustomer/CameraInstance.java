/*
 * Immutable record built by CameraOpener after a camera is opened; the index is kept only for
 * toString.
 */
package com.telbevik.keycustomer;

import android.hardware.Camera;

/**
 * 一个已打开的相机：相机编号、相机对象、朝向（前/后）和成像旋转角度
 */
public final class CameraInstance {
    public final int index;
    public final Camera camera;
    public final LayerOrder facing;
    /**
     * Degrees taken from Camera.CameraInfo.orientation, which is one of 0, 90, 180 or 270.
     */
    public final int orientation;

    public CameraInstance(int index, Camera camera, LayerOrder facing, int orientation) {
        this.index = index;
        this.camera = camera;
        this.facing = facing;
        this.orientation = orientation;
    }

    public Camera getCamera() {
        return camera;
    }

    public LayerOrder getFacing() {
        return facing;
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public String toString() {
        return "Camera #" + index + " : " + facing + ',' + orientation;
    }
}
