/*
 * Stand-in for com.sensetime.senseid.sdk.liveness.silent.common.type.Size (SenseTime SenseID silent
 * liveness SDK), which can't be had: no registry serves it. A width and a height.
 */
package com.sensetime.senseid.sdk.liveness.silent.common.type;

public final class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
