/*
 * Factory and helpers for shadow backgrounds: createByType picks a config by number, and the view
 * helpers act only when the view's background is a ShadowDrawable, otherwise doing nothing.
 */
package com.telbevik.keycustomer;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ShadowUtils {
    public static ShadowConfig createDefault(){
        return createByType(0);
    }

    public static ShadowConfig createByType(int type){
        switch (type){
            case 0:
                return new DefaultShadowConfig();
            case 1:
                return new SecondaryShadowConfig();
        }
        // Any other type falls back to the default, e.g. type 7 yields DefaultShadowConfig;
        // createDefault passes 0, so this recurses at most once.
        return createDefault();
    }

    public static OtherShadowConfig createOther(){
        return new OtherShadowConfig();
    }


    public static void setRadius(View v, float radius) {
        Drawable bg = v.getBackground();
        if (bg instanceof ShadowDrawable) {
            ShadowDrawable shader = (ShadowDrawable) bg;
            shader.setRadius(radius);
        }
    }

    public static void refreshShape(View v) {
        Drawable bg = v.getBackground();
        if (bg instanceof ShadowDrawable) {
            ShadowDrawable shader = (ShadowDrawable) bg;
            refreshShapeParams(v, shader);
        }
    }

    public static void refreshShapeParams(View v, ShadowDrawable shader) {
        // The shape is recomputed from the view only when the drawable reports that its shape
        // comes from the view.
        if (shader.isShapeFromView()) {
            shader.setShape(ShapeUtils.shapeOf(v));
        }
    }

}
