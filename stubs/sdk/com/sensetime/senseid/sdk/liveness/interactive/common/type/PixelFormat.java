/*
 * Stand-in for com.sensetime.senseid.sdk.liveness.interactive.common.type.PixelFormat (SenseTime
 * SenseID interactive liveness SDK), which can't be had: no registry serves it. Frame formats.
 */
package com.sensetime.senseid.sdk.liveness.interactive.common.type;

public enum PixelFormat {
    NV21,
    BGR888
}
