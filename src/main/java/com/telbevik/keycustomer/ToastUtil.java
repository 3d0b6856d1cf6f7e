/*
 * Shows short or long toasts from any thread through the application context. Every public variant
 * funnels into toast, which drops empty text and moves the call to the main thread when needed.
 * Success and warning look the same as show; only showLong and showError use the long duration.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 提示工具：普通、长时、成功、警告、错误几种提示，均以系统 Toast 显示。
 */
public final class ToastUtil {
    /**
     * This handler is bound to the main looper when the class loads, so posted work always runs on
     * the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void show(CharSequence text) {
        // Uses the MainApp instance as the context.
        show(MainApp.getInstance(), text);
    }

    public static void show(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_LONG);
    }

    public static void showSuccess(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showWarning(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * Errors stay on screen with the long duration.
     */
    public static void showError(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_LONG);
    }

    private static void toast(Context context, final CharSequence text, final int duration) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The application context keeps the toast from holding on to an Activity. A null context
        // falls back to MainApp.
        final Context app = (context != null ? context : MainApp.getInstance()).getApplicationContext();
        // On the main thread the toast shows at once. Any other thread posts the work, because
        // Toast needs a thread with a Looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, text, duration).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(app, text, duration).show();
                }
            });
        }
    }
}
