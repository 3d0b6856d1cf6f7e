/*
 * Shows short toasts with the MainApp context from any thread, posting to the main looper when it
 * is called off the main thread. Null or empty text is ignored.
 */
package com.telbevik.keycustomer;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 用应用 Context 弹出短提示，可在任意线程调用（非主线程时转到主线程）。
 */
public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // On the main thread the toast shows directly; any other thread hands the work to the
        // main-looper handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MainApp.getInstance(), text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MainApp.getInstance(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Same as show.
     */
    public static void showToastText(String text) {
        show(text);
    }
}
