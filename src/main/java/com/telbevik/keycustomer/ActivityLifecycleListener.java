/*
 * Counts the activities that are started but not yet stopped across the application, and tells
 * registered listeners when that count leaves zero (onAppEnter) and when it returns to zero
 * (onAppExit). onActivityStarted checks for zero before incrementing, while onActivityStopped
 * decrements before checking. With suppressFirstExit set, one stop event is swallowed without
 * touching the count. For example, start A gives count 1 and fires enter, a suppressed stop of A
 * leaves it at 1, and the next start gives 2 with no enter.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public boolean debugLog = false;
    /**
     * Starts at zero; the next start seen at zero fires onAppEnter.
     */
    public int activityStartCount = 0;
    public final List<CallbackListener> listeners = new ArrayList<>();
    // When set, the first stop event is ignored and does not count down
    public boolean suppressFirstExit;
    /**
     * Marks that the single suppressed stop has been used up; nothing in this class clears it
     * again.
     */
    public boolean exitSuppressed;
    
    @Override
    public void onActivityCreated(android.app.Activity activity, android.os.Bundle savedInstanceState) {

    }
    
    
    @Override
    public void onActivityStarted(android.app.Activity activity) {
        // Checked before the increment so enter fires only on the step from 0 to 1.
        if (0 == activityStartCount) {
            for (CallbackListener listener : getListeners()) {
                listener.onAppEnter();
            }
        }
        activityStartCount++;
        if (debugLog) {
            Logger.debug("onActivityStarted activityStartCount=%s", activityStartCount);
        }
    }

    /**
     * Loops run over this array copy, so a listener that adds listeners during a callback does not
     * disturb the loop over the list.
     */
    public final CallbackListener[] getListeners()
    {
        CallbackListener[] listeners = new CallbackListener[this.listeners.size()];
        return this.listeners.toArray(listeners);
    }

    /**
     * The suppress flag is shared by all listeners, and the value from the latest call wins.
     */
    public void addListener(CallbackListener listener, boolean suppressFirstExit)
    {
        this.suppressFirstExit = suppressFirstExit;
        listeners.add(listener);
    }
    
    @Override
    public void onActivityResumed(android.app.Activity activity) {

    }
    
    
    @Override
    public void onActivityPaused(android.app.Activity activity) {

    }
    
    
    @Override
    public void onActivityStopped(android.app.Activity activity) {
        if (suppressFirstExit && !exitSuppressed)
        {
            exitSuppressed = true;
            return;
        }
        // Decrement first, so exit fires only when this stop brings the count exactly to zero.
        activityStartCount--;
        if (0 == activityStartCount) {
            for (CallbackListener listener : getListeners()) {
                listener.onAppExit();
            }
        }
        if (debugLog) {
            Logger.debug("onActivityStopped activityStartCount=%s", activityStartCount);
        }
    }
    
    
    @Override
    public void onActivitySaveInstanceState(android.app.Activity activity, Bundle outState) {

    }
    
    
    @Override
    public void onActivityDestroyed(android.app.Activity activity) {

    }
}
