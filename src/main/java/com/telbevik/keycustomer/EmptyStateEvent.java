/*
 * Event object carrying one boolean flag, set at construction and read through getFlag.
 */
package com.telbevik.keycustomer;

public class EmptyStateEvent {
    public boolean flag;

    public EmptyStateEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
