/*
 * Runs a repeating autofocus loop. start asks the camera to focus with this object as the
 * callback. onAutoFocus posts focusTask to the main-thread handler two seconds later, and
 * focusTask calls start again. The methods are synchronized because camera callbacks and handler
 * tasks share the stopped and focusing flags. The constructor starts the loop at once, and stop
 * cancels both any pending task and the camera focus.
 */
package com.telbevik.keycustomer;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 对焦模式为 auto / macro 时，每次对焦完成 2 秒后再次对焦，直到 stop()
 */
public final class AutoFocusManager implements Camera.AutoFocusCallback {
    public static final String TAG = AutoFocusManager.class.getSimpleName();
    public static final long AUTO_FOCUS_INTERVAL_MS = 2000L;

    public final boolean useAutoFocus;
    public final Camera camera;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean stopped;
    public boolean focusing;

    public final Runnable focusTask = new Runnable() {
        @Override
        public void run() {
            start();
        }
    };

    public AutoFocusManager(Camera camera) {
        this.camera = camera;
        String currentFocusMode = camera.getParameters().getFocusMode();
        // Any other focus mode leaves the loop off, so start returns at once and stop skips the
        // camera cancel call.
        useAutoFocus = Camera.Parameters.FOCUS_MODE_AUTO.equals(currentFocusMode)
                || Camera.Parameters.FOCUS_MODE_MACRO.equals(currentFocusMode);
        Log.i(TAG, "Current focus mode '" + currentFocusMode + "'; use auto focus? " + useAutoFocus);
        start();
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera theCamera) {
        // Set without checking whether focusing succeeded; the next attempt is scheduled either
        // way.
        focusing = false;
        if (!stopped) {
            handler.postDelayed(focusTask, AUTO_FOCUS_INTERVAL_MS);
        }
    }

    public synchronized void start() {
        if (!useAutoFocus) {
            return;
        }
        stopped = false;
        // Removing any queued task keeps at most one retry pending.
        handler.removeCallbacks(focusTask);
        // focusing blocks a second autoFocus request while one is still in flight.
        if (!focusing) {
            try {
                camera.autoFocus(this);
                focusing = true;
            } catch (RuntimeException re) {
                // 对焦失败时过一段时间再试
                Log.w(TAG, "Unexpected exception while focusing", re);
                handler.postDelayed(focusTask, AUTO_FOCUS_INTERVAL_MS);
            }
        }
    }

    public synchronized void stop() {
        // Marking stopped before cancelling means a late onAutoFocus won't schedule another round.
        stopped = true;
        handler.removeCallbacks(focusTask);
        if (useAutoFocus) {
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException re) {
                Log.w(TAG, "Unexpected exception while cancelling focusing", re);
            }
        }
        focusing = false;
    }
}
