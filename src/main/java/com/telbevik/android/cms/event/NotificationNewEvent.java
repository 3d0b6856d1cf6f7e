/*
 * Event object that carries a single string id, set at construction.
 */
package com.telbevik.android.cms.event;

public class NotificationNewEvent {
    public String id;

    public NotificationNewEvent(String id) {
        this.id = id;
    }
}
