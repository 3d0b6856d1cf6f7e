/*
 * Stand-in for com.sensetime.senseid.sdk.liveness.interactive.InteractiveLivenessApi (SenseTime
 * SenseID interactive liveness SDK), which can't be had: no registry serves it and it needs a
 * licence and native models. No detector exists here and the app never initialises one, so frames
 * handed in find no face and nothing is reported; release() has nothing to free.
 */
package com.sensetime.senseid.sdk.liveness.interactive;

import android.graphics.Rect;

import com.sensetime.senseid.sdk.liveness.interactive.common.type.PixelFormat;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.Size;
import com.sensetime.senseid.sdk.liveness.interactive.type.BoundInfo;

public final class InteractiveLivenessApi {
    private InteractiveLivenessApi() {
    }

    /** 送入一帧；没有检测器，帧里找不到人脸 */
    public static synchronized void inputData(byte[] data, PixelFormat format, Size size, Rect roi,
            boolean frontCamera, int rotation, BoundInfo bound) {
        // no detector and no listener: the frame is dropped
    }

    public static synchronized void release() {
        // nothing was initialised
    }
}
