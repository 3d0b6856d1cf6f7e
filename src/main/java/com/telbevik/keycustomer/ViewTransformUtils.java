/*
 * Computes the scale and rotation that relate view2 to a content size. computeScale divides the
 * size, with width and height swapped when isRotated holds, by view2's width and height.
 * computeTransform pairs that scale with the negated RotationHelper angle.
 */
package com.telbevik.keycustomer;

import android.graphics.Point;
import android.util.Pair;
import android.util.Size;
import android.view.Display;
import android.view.View;

public final class ViewTransformUtils {
    public static Pair<Float, Float> computeScale(View view, View view2, Size size) {
        // Any zero dimension yields a scale of 1, 1, which also avoids dividing by zero.
        if (view.getWidth() == 0 || view.getHeight() == 0 || view2.getWidth() == 0 || view2.getHeight() == 0 || size.getWidth() == 0 || size.getHeight() == 0) {
            return new Pair<>(Float.valueOf(1.0f), Float.valueOf(1.0f));
        }
        boolean rotated = isRotated(view2);
        // For example, rotated, with size 1920x1080 and view2 540x960: 1080/540 = 2 and 1920/960 =
        // 2.
        return new Pair<>(Float.valueOf(((float) (rotated ? size.getHeight() : size.getWidth())) / ((float) view2.getWidth())), Float.valueOf(((float) (rotated ? size.getWidth() : size.getHeight())) / ((float) view2.getHeight())));
    }

    public static ViewTransform computeTransform(View view, View view2, Size size) {
        int rotation = (int) RotationHelper.getRotationDegrees(view2);
        Pair<Float, Float> scale = computeScale(view, view2, size);
        return new ViewTransform(scale.first, scale.second, (float) (-rotation));
    }

    public static boolean isRotated(View view) {
        Display display = view.getDisplay();
        // A view that is not attached to a display counts as rotated.
        if (display == null) {
            return true;
        }
        Point point = new Point();
        display.getRealSize(point);
        int x = point.x;
        int y = point.y;
        int rotation = (int) RotationHelper.getRotationDegrees(view);
        // True for a portrait real size at 0 or 180 degrees, or a non-portrait one at 90 or 270;
        // any other angle gives false.
        return ((rotation == 0 || rotation == 180) && x < y) || ((rotation == 90 || rotation == 270) && x >= y);
    }
}
