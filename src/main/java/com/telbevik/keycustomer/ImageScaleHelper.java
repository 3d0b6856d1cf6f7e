/*
 * Positions a target view inside a container by writing scale, translation and rotation onto the
 * target. layoutImage resets the transform and applies size-based scaling from ScaleCalculator. It
 * then combines the target's current transform with the scale-type transform from
 * TransformMatrixHelper. The order matters, because applyScaleType reads back the transform that
 * applyScaleSize just set.
 */
package com.telbevik.keycustomer;

import android.util.Size;
import android.view.View;

public final class ImageScaleHelper {
    public static final ImageView2.ScaleType DEFAULT_SCALE_TYPE = ImageView2.ScaleType.FILL_CENTER;
    public ImageView2.ScaleType scaleType = DEFAULT_SCALE_TYPE;

    public final ImageView2.ScaleType getScaleType() {
        return this.scaleType;
    }

    public final void setScaleType(ImageView2.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public final void layoutImage(View container, View target, Size size) {
        resetTransform(target);
        applyScaleSize(container, target, size);
        applyScaleType(container, target, this.scaleType);
    }

    public final void applyTransform(View view, TransformInfo transformInfo) {
        // X and Y are zeroed so that the view's placement comes only from the translation values
        // that follow.
        view.setX(0.0f);
        view.setY(0.0f);
        view.setScaleX(transformInfo.getScaleX());
        view.setScaleY(transformInfo.getScaleY());
        view.setTranslationX(transformInfo.getTranslationX());
        view.setTranslationY(transformInfo.getTranslationY());
        view.setRotation(transformInfo.getRotation());
    }

    public final void resetTransform(View view) {
        // Overwrites whatever an earlier layout left on the view with the values of a newly built
        // TransformInfo.
        applyTransform(view, new TransformInfo());
    }

    public final void applyScaleType(View container, View target, ImageView2.ScaleType scaleType) {
        applyTransform(target, TransformInfo.fromView(target).combine(TransformMatrixHelper.getScaleTypeTransform(container, target, scaleType)));
    }

    public final void applyScaleSize(View container, View target, Size size) {
        applyTransform(target, ScaleCalculator.computeTransform(container, target, size));
    }
}
