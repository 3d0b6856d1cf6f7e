/*
 * Lifecycle observer contract with one callback that receives the owner whose lifecycle changed
 * and the event raised.
 */
package com.telbevik.keycustomer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface StateListener extends LifecycleObserver {

    void onStateChanged(LifecycleOwner source, Lifecycle.Event currentEvent);

}
