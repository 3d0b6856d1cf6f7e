/*
 * Maps a point on a width-by-height view to normalized sensor coordinates for camera metering. The
 * constructor looks up the camera's info from the selector once. convertPoint then uses the lens
 * facing and the display rotation relative to the sensor to swap and mirror the coordinates, and
 * divides by the view size.
 */
package com.telbevik.keycustomer;

import android.graphics.PointF;
import android.view.Display;

public final class DisplayMeteringPointFactory extends MeteringPointFactory{
    public final float width;
    public final float height;
    public final Display display;
    public final CameraInfoInternal cameraInfo;
    public final CameraSelector cameraSelector;

    public DisplayMeteringPointFactory(Display display, CameraSelector cameraSelector, float width, float height) {
        this.width = width;
        this.height = height;
        this.cameraSelector = cameraSelector;
        this.display = display;
        try {
            // An IllegalArgumentException from the lookup is rethrown with a message about the
            // selector, and the original is kept as its cause.
            this.cameraInfo =CameraUtil.select(cameraSelector).getCameraInfo();
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Unable to get camera id for the CameraSelector.", e);
        }
    }

    @Override
    public PointF convertPoint(float x, float y) {

        float width = this.width;
        float height = this.height;
        Integer lensFacing = getLensFacing();
        // A lens facing of 0 counts as the front camera; null or any other value counts as back.
        boolean isFrontCamera = lensFacing != null && lensFacing == 0;
        int relativeRotation = getRelativeRotation(isFrontCamera);
        // 0 与 180 度时交换坐标和宽高
        if (relativeRotation != 90 && relativeRotation != 270) {
            float swapCoordinate = y;
            y = x;
            x = swapCoordinate;
            float swapSize = height;
            height = width;
            width = swapSize;
        }
        if (relativeRotation == 90) {
            x = width - x;
        } else if (relativeRotation == 180) {
            y = height - y;
            x = width - x;
        } else if (relativeRotation == 270) {
            y = height - y;
        }
        // For the front camera this axis is mirrored as height minus y.
        float outX = isFrontCamera ? height - y : y;
        return new PointF(outX / height, x / width);
    }

    public final Integer getLensFacing() {
        return cameraInfo.getLensFacing();
    }

    public final int getRelativeRotation(boolean isFrontCamera) {
        int i = 0;
        try {
            int rotation = display.getRotation();
            i = cameraInfo.getSensorRotationDegrees(rotation);
            // Front-camera degrees are mirrored, so 90 becomes 270; the modulo keeps 0 at 0
            // instead of 360.
            return isFrontCamera ? (360 - i) % 360 : i;
        } catch (Exception e) {

            // When either call throws, i is still 0, so the method falls back to 0 degrees.
            return i;
        }
    }


}
