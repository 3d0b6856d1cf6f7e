/*
 * Small numeric helpers: Euclidean distance for float and int points, summing an int array, and
 * rounding.
 */
package com.telbevik.keycustomer;

public final class MathHelper {
    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        return (float) Math.sqrt((dx * dx) + (dy * dy));
    }

    public static float distance(int x1, int y1, int x2, int y2) {
        int dx = x1 - x2;
        int dy = y1 - y2;
        // Example: the points (0,0) and (3,4) give dx = -3 and dy = -4, so the result is sqrt(9 +
        // 16) = 5.0.
        return (float) Math.sqrt((dx * dx) + (dy * dy));
    }

    public static int sum(int[] values) {
        int total = 0;
        for (int value : values) {
            total += value;
        }
        return total;
    }

    // Rounds half away from zero
    public static int round(float value) {
        // Example: 2.5 becomes 3.0 and truncates to 3, while -2.5 becomes -3.0 and truncates to
        // -3.
        return (int) (value + (value < 0.0f ? -0.5f : 0.5f));
    }
}
