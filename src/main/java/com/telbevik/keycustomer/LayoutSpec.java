/*
 * Holds a pattern key, its segment widths and two end points on one row y. Equality and hashing
 * use only the key, so specs with equal keys are treated as the same entry in sets and maps,
 * whatever their widths or points.
 */
package com.telbevik.keycustomer;
import com.google.zxing.ResultPoint;

/**
 * 按key比较的图案规格：key、各段宽度与两端的点
 *
 */
public final class LayoutSpec {

    public final int[] widths;
    public final ResultPoint[] segments;
    public final int key;

    public LayoutSpec(int key, int[] widths, int x1, int x2, int y) {
        this.key = key;
        // The widths array is stored by reference, and getWidths returns that same array.
        this.widths = widths;
        // Both points share y: (x1, y) and (x2, y), held as zxing ResultPoints.
        this.segments = new ResultPoint[]{new ResultPoint(x1, y), new ResultPoint(x2, y)};
    }

    /**
     * 两端的点
     */
    public ResultPoint[] getSegments() {
        return segments;
    }

    /**
     * 模式信息
     */
    public int[] getWidths() {
        return widths;
    }

    /**
     * 唯一标识
     */
    public int getKey() {
        return key;
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof LayoutSpec)) {
            return false;
        }
        final LayoutSpec that = (LayoutSpec) o;
        return key == that.key;
    }

    @Override
    public int hashCode() {
        return key;
    }
}
