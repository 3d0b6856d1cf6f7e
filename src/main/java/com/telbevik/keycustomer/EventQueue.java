/*
 * Bounded FIFO of tracking events guarded by the instance lock; adding trims from the front, and
 * take drains from the front.
 */
package com.telbevik.keycustomer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 埋点队列（线程安全）：超过容量时丢掉最早的一条
 */
public class EventQueue {

    public final int capacity;
    public final LinkedList<EventFields> events = new LinkedList<>();

    public EventQueue(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void add(EventFields fields) {
        events.addLast(fields);
        // Trimming happens after appending, so with capacity 3 and three queued, adding a fourth
        // drops the first; a capacity of 0 or less keeps nothing.
        while (events.size() > capacity) {
            events.removeFirst();
        }
    }

    /**
     * 从本地缓存读不到时 list 为 null，忽略
     */
    public synchronized void addAll(List<EventFields> list) {
        if (list == null) {
            return;
        }
        // Each add trims, so a list longer than capacity leaves only its last capacity entries.
        for (EventFields fields : list) {
            add(fields);
        }
    }

    public synchronized int size() {
        return events.size();
    }

    /**
     * 取出最早的至多 count 条
     */
    public synchronized List<EventFields> take(int count) {
        List<EventFields> taken = new ArrayList<>();
        // Stops at count or when the queue is empty; a count of 0 or less returns an empty list.
        while (taken.size() < count && !events.isEmpty()) {
            taken.add(events.removeFirst());
        }
        return taken;
    }

    /**
     * 最近入队的一条，空队列返回 null
     */
    public synchronized EventFields last() {
        return events.isEmpty() ? null : events.getLast();
    }
}
