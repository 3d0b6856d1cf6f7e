/*
 * Feeds Activity lifecycle events into the static state of AppForegroundTracker. Each start and
 * stop adjusts the started count and reschedules the debounced foreground notification, and each
 * resume records the current Activity.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleTracker implements android.app.Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The Activity stays current until another one resumes, because pausing or destroying it
        // clears nothing.
        AppForegroundTracker.setCurrentActivity(AppForegroundTracker.INSTANCE, activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AppForegroundTracker appForegroundTracker = AppForegroundTracker.INSTANCE;
        // The count is decremented before scheduling, so the notifier compares against the updated
        // count when it runs.
        AppForegroundTracker.setStartedCount(appForegroundTracker, AppForegroundTracker.getStartedCount(appForegroundTracker) - 1);
        AppForegroundTracker.flushScheduled(appForegroundTracker);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppForegroundTracker appForegroundTracker = AppForegroundTracker.INSTANCE;
        AppForegroundTracker.setStartedCount(appForegroundTracker, AppForegroundTracker.getStartedCount(appForegroundTracker) + 1);
        AppForegroundTracker.flushScheduled(appForegroundTracker);
    }
}
