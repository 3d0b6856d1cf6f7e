/*
 * Implements each ViewPropertiesBase operation by calling the matching View method directly. These
 * cover frame bounds, transition visibility, matrix transforms to and from global coordinates, and
 * alpha.
 */
package com.telbevik.keycustomer;

import android.graphics.Matrix;
import android.view.View;

public class ViewPropertiesImpl extends ViewPropertiesBase {

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override
    public void transformToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void transformToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public float getAlpha(View view) {
        // Alpha here means the View's transition alpha, which is kept separate from the value that
        // View.setAlpha changes.
        return view.getTransitionAlpha();
    }

    @Override
    public void setAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
