/*
 * Keeps app-wide foreground state in static fields: the number of started Activities, the last
 * foreground value delivered, the current Activity and the listener callbacks. init registers the
 * lifecycle callbacks once, and from then on they change the count and call scheduleNotify. After
 * 300 ms with no further start or stop, ForegroundNotifier compares the count with the stored flag
 * and tells listeners about a change. The static accessors ignore their tracker argument and read
 * or write the shared fields directly.
 */
package com.telbevik.keycustomer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import java.util.LinkedHashSet;
import java.util.Set;

/** Tracks whether the app is in the foreground by counting started Activities. */
@SuppressLint("StaticFieldLeak")
public final class AppForegroundTracker {

    public static final AppForegroundTracker INSTANCE = new AppForegroundTracker();

    public static int startedCount = 0;
    public static boolean foreground = false;

    public static boolean initialized = false;

    public static final Set<Function1<Boolean, Unit>> listeners = new LinkedHashSet<>();

    public static Activity currentActivity;
    public static Handler handler;
    public static Runnable pendingNotifier;

    public static final void flushScheduled(AppForegroundTracker tracker) {
        tracker.scheduleNotify();
    }

    public static final int getStartedCount(AppForegroundTracker tracker) {
        return startedCount;
    }

    public static final boolean isForeground(AppForegroundTracker tracker) {
        return foreground;
    }

    public static final Set getListeners(AppForegroundTracker tracker) {
        return listeners;
    }

    public static final void setStartedCount(AppForegroundTracker tracker, int count) {
        startedCount = count;
    }

    public static final void setPendingNotifier(AppForegroundTracker tracker, Runnable notifier) {
        pendingNotifier = notifier;
    }

    public static final void setForeground(AppForegroundTracker tracker, boolean value) {
        foreground = value;
    }

    public static final void setCurrentActivity(AppForegroundTracker tracker, Activity activity) {
        currentActivity = activity;
    }

    public final Activity getCurrentActivity() {
        return currentActivity;
    }

    public final void init(Application context) {
        if (initialized) {
            return;
        }
        // The no-argument Handler binds to the calling thread's Looper, so init should run on the
        // main thread. scheduleNotify uses this handler, so init must have run before it.
        handler = new Handler();

        context.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        initialized = true;
    }

    public final boolean isStarted() {
        return startedCount > 0;
    }

    // debounce: listeners are notified 300 ms after the last start/stop
    public final void scheduleNotify() {
        // Removing the earlier post means a burst of starts and stops yields one run. For example,
        // stopping A and starting B within 300 ms gives a single run that sees the count
        // unchanged.
        Runnable runnable = pendingNotifier;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        pendingNotifier = ForegroundNotifier.instance;
        handler.postDelayed(pendingNotifier, 300);
    }

}
