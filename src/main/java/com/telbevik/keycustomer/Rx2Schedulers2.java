/*
 * Singleton whose mainThread executor posts each task to a Handler on the main looper, so tasks
 * run later on the main thread, even when they are submitted from it.
 */
package com.telbevik.keycustomer;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * 线程调度：mainThread() 把任务投递到主线程
 */
public final class Rx2Schedulers2 {
    private static final Rx2Schedulers2 INSTANCE = new Rx2Schedulers2();

    private final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private Rx2Schedulers2() {
    }

    public static Rx2Schedulers2 getInstance() {
        return INSTANCE;
    }

    public Executor mainThread() {
        return mainThread;
    }
}
