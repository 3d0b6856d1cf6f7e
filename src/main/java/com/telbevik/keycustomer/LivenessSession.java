/*
 * Process-wide holder of one main-thread Handler. Tasks posted through it during a liveness check
 * can all be dropped at once, because stop() removes every pending callback and message.
 */
package com.telbevik.keycustomer;

import android.os.Handler;
import android.os.Looper;

/**
 * 一次活体检测的会话：检测过程中排在主线程上的提示和超时任务都挂在这里，stop() 全部取消
 */
public final class LivenessSession {
    public static final LivenessSession INSTANCE = new LivenessSession();

    public final Handler handler = new Handler(Looper.getMainLooper());

    private LivenessSession() {
    }

    public static LivenessSession getInstance() {
        return INSTANCE;
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
