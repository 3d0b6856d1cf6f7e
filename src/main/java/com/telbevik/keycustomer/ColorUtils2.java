/*
 * Static helpers for packed ARGB ints: blendOver combines src over dst one channel at a time with
 * integer math, and withAlpha replaces a color's alpha byte.
 */
package com.telbevik.keycustomer;

import android.graphics.Color;

public final class ColorUtils2 {
    private static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

    public static int blendOver(int src, int dst) {
        int srcA = Color.alpha(src);
        int dstA = Color.alpha(dst);
        int outA = screenChannel(srcA, dstA);
        int outR = blendChannel(Color.red(src), srcA, Color.red(dst), dstA, outA);
        int outG = blendChannel(Color.green(src), srcA, Color.green(dst), dstA, outA);
        int outB = blendChannel(Color.blue(src), srcA, Color.blue(dst), dstA, outA);

        return Color.argb(outA, outR, outG, outB);
    }

    public static int screenChannel(int srcA, int dstA) {
        // For example, 128 over 128 gives 255 - 127*127/255 = 255 - 63 = 192.
        return 255 - (((255 - dstA) * (255 - srcA)) / 255);
    }

    public static int blendChannel(int src, int srcA, int dst, int dstA, int outA) {
        // A fully transparent result returns 0, which avoids dividing by zero.
        if (outA == 0) return 0;

        return (255 * src * srcA + dst * dstA * (255 - srcA)) / (255 * outA);
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }

        // Clears the top byte, then ORs in the new alpha, e.g. 0xFF112233 with 128 gives
        // 0x80112233.
        return color & 0x00ffffff | (alpha << 24);
    }
}
