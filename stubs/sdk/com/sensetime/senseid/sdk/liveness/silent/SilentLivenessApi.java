/*
 * Stand-in for com.sensetime.senseid.sdk.liveness.silent.SilentLivenessApi (SenseTime SenseID
 * silent liveness SDK), which can't be had: no registry serves it and it needs a licence and
 * native models. It is never initialised here (no detection runs), so release() has nothing to
 * free.
 */
package com.sensetime.senseid.sdk.liveness.silent;

public final class SilentLivenessApi {
    private SilentLivenessApi() {
    }

    /** 释放 SDK；未初始化时什么也不做 */
    public static synchronized void release() {
        // no SDK state exists without the SDK
    }
}
