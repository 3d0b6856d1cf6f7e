/*
 * Stand-in for com.sensetime.senseid.sdk.liveness.interactive.type.BoundInfo (SenseTime SenseID
 * interactive liveness SDK), which can't be had: no registry serves it. The circle a face must be
 * in: centre and radius.
 */
package com.sensetime.senseid.sdk.liveness.interactive.type;

public final class BoundInfo {
    private final int x;
    private final int y;
    private final int radius;

    public BoundInfo(int x, int y, int radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getRadius() {
        return radius;
    }
}
