/*
 * Creates one LiveData channel per key on first use and keeps it for the process lifetime, so
 * posts and observers meet by key. Channel lookup is synchronized. postValue delivers on the main
 * thread, keeps only the latest value when several posts arrive before delivery, and a newly added
 * observer receives the last posted value.
 */
package com.telbevik.keycustomer;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * 按键名分发消息的总线。post(event) 以事件的类名为键；observe 的观察者随 LifecycleOwner 的生命周期自动移除。
 */
public class MessageBus {
    private static final MessageBus instance = new MessageBus();
    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    public static MessageBus getInstance() {
        return instance;
    }

    private synchronized MutableLiveData<Object> channel(String key) {
        MutableLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new MutableLiveData<>();
            channels.put(key, channel);
        }
        return channel;
    }

    public void post(Object event) {
        // The key is the event's full class name, so observers must register with that same
        // string; the event must not be null.
        post(event.getClass().getName(), event);
    }

    public void post(String key, Object message) {
        channel(key).postValue(message);
    }

    public void observe(LifecycleOwner owner, String key, androidx.lifecycle.Observer<Object> observer) {
        channel(key).observe(owner, observer);
    }
}
