/*
 * Blends packed ARGB colors for property animations. Red, green and blue are mixed in a linear
 * space: each channel is raised to the power 2.2, mixed, then raised to 1/2.2. Alpha is mixed
 * directly.
 */
package com.telbevik.keycustomer;

import android.animation.TypeEvaluator;

public class GammaColorEvaluator implements TypeEvaluator {

    public static final GammaColorEvaluator instance = new GammaColorEvaluator();

    public static GammaColorEvaluator getInstance() {
        return instance;
    }

    @Override
    public Object evaluate(float t, Object sv, Object ev) {
        // Both ends must be boxed Integers; any other type fails the cast.
        int start = (int) sv, end = (int) ev;
        float startA = ((start >> 24) & 0xFF) / 255f,
                endA = ((end >> 24) & 0xFF) / 255f;

        float startR = (float) Math.pow(((start >> 16) & 0xFF) / 255f, 2.2),
                endR = (float) Math.pow(((end >> 16) & 0xFF) / 255f, 2.2);

        float startG = (float) Math.pow(((start >> 8) & 0xFF) / 255f, 2.2),
                endG = (float) Math.pow(((end >> 8) & 0xFF) / 255f, 2.2);

        float startB = (float) Math.pow((start & 0xFF) / 255f, 2.2),
                endB = (float) Math.pow((end & 0xFF) / 255f, 2.2);

        float a = startA + t * (endA - startA);
        // Example: halfway from red 0 to red 255 the linear values 0 and 1 mix to 0.5, and
        // 0.5^(1/2.2) * 255 is about 186, brighter than the plain average of 128.
        float r = (float) Math.pow(startR + t * (endR - startR), 1 / 2.2) * 255;
        float g = (float) Math.pow(startG + t * (endG - startG), 1 / 2.2) * 255;
        float b = (float) Math.pow(startB + t * (endB - startB), 1 / 2.2) * 255;

        // Channels go back into the same bytes they were read from: alpha in bits 24 to 31, red in
        // 16 to 23, green in 8 to 15, blue in 0 to 7.
        return Math.round(a * 255) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
