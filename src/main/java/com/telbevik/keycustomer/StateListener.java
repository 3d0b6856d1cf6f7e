package com.telbevik.keycustomer;

/**
 * Adds onStateChanged to hk, taking an ik source and an ek.a event.
 */
public interface StateListener extends hk {

    void onStateChanged(ik source, ek.a currentEvent);

}
