/*
 * Static front for the greenrobot default EventBus instance; post, postEvent, dispatch and
 * broadcast all make the same call.
 */
package com.telbevik.keycustomer;

/**
 * 应用内事件总线：订阅者以 onEvent / onEventMainThread / onEventBackgroundThread / onEventAsync(事件) 方法接收事件
 */
public class EventBus {

    public static de.greenrobot.event.EventBus getDefault() {
        return de.greenrobot.event.EventBus.getDefault();
    }

    public static void register(Object subscriber) {
        // Skips an already registered subscriber, since greenrobot throws on a second register.
        if (!getDefault().isRegistered(subscriber)) {
            getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        getDefault().post(event);
    }

    public static void postEvent(Object event) {
        post(event);
    }

    public static void dispatch(Object event) {
        post(event);
    }

    public static void broadcast(Object event) {
        post(event);
    }

    public static void postSticky(Object event) {
        // Sticky events are kept per type and delivered to subscribers that register later.
        getDefault().postSticky(event);
    }
}
