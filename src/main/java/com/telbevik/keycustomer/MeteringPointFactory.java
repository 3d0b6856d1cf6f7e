package com.telbevik.keycustomer;

import android.graphics.PointF;
import android.util.Rational;

/**
 * Subclasses supply only mapToSurface. Size and aspect ratio are applied here, the same way for
 * every point.
 */
public abstract class MeteringPointFactory {
    //调用{@link#createMeteringPoint}方法用于创建 {@link MeteringPoint} 的方面比例。
    // 这是用于计测点内创建矩形表面
    public Rational aspectRatio = null;

    /**
     * Points made by this factory carry a null aspect ratio unless the field is assigned later.
     */
    public MeteringPointFactory(){
        this(null);
    }

    public MeteringPointFactory(Rational aspectRatio){
        this.aspectRatio = aspectRatio;
    }

    /**
     * 创建一个 {@link MeteringPoint}，大小为默认值 {@link #getDefaultSize()}
     *
     * @param x The x coordinate of the metering point.
     * @param y The y coordinate of the metering point.
     */
    public final MeteringPoint createMeteringPoint(float x, float y) {
        float size = getDefaultSize();
        return createMeteringPointWithSize(x, y, size);
    }

    /**
     * 拿到默认0.15
     */
    public static float getDefaultSize() {
        return 0.15f;
    }

    /**
     * 创建一个 {@link MeteringPoint}，使用给定的 x和y 坐标和大小。
     *
     * @param x            The x coordinate of the metering point.
     * @param y            The y coordinate of the metering point.
     * @param radiusAsPerc The size of the metering point.
     */
    public final MeteringPoint createMeteringPointWithSize(float x, float y, float radiusAsPerc) {
        // Only the coordinates are mapped. The size is passed through unchanged, e.g. 0.15 stays
        // 0.15.
        PointF point = mapToSurface(x, y);
        // aspectRatio is read on each call, so changing the field affects points created
        // afterwards.
        return new MeteringPoint(point.x, point.y, radiusAsPerc, aspectRatio);
    }

    /**
     * 取出x，y缩放，显示坐标
     */
    public abstract PointF mapToSurface(float x, float y);
}
