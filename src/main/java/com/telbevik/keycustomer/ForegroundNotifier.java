/*
 * Runs as the debounced callback posted by AppForegroundTracker. When the started count disagrees
 * with the stored foreground flag, it passes the new state to each listener, then stores that
 * state.
 */
package com.telbevik.keycustomer;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class ForegroundNotifier implements Runnable {
    public static final ForegroundNotifier instance = new ForegroundNotifier();

    @Override
    public final void run() {
        AppForegroundTracker appForegroundTracker = AppForegroundTracker.INSTANCE;
        // Cleared first so the next scheduleNotify does not try to remove a run that has already
        // finished.
        AppForegroundTracker.setPendingNotifier(appForegroundTracker, null);

        if (AppForegroundTracker.isForeground(appForegroundTracker) != appForegroundTracker.isStarted()) {
            // notify listeners of the foreground change
            final boolean started = appForegroundTracker.isStarted();
            Iterator listener = AppForegroundTracker.getListeners(appForegroundTracker).iterator();

            while (listener.hasNext() ) {
                Function1 entry = (Function1) listener.next();
                entry.invoke(started);
            }
        }

        AppForegroundTracker.setForeground(appForegroundTracker, appForegroundTracker.isStarted());
    }
}
