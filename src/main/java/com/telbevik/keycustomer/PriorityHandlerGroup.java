/*
 * Composite handler that runs its child handlers one at a time, highest priority first. It moves
 * to the next child only when the current one reports onFinished. A child that reports
 * onIndexChanged ends the chain, and its code goes to the outer callback.
 */
package com.telbevik.keycustomer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 按优先级（大的在前）依次交给子Handler，前一个 onNext 时才交给下一个。
 */
public class PriorityHandlerGroup extends McUriHandler {

    /**
     * Parallel lists: handlers.get(i) has priority priorities.get(i). addHandler keeps both lists
     * sorted from highest to lowest priority.
     */
    public final List<McUriHandler> handlers = new ArrayList<>();
    public final List<Integer> priorities = new ArrayList<>();

    public PriorityHandlerGroup addHandler(McUriHandler handler, int priority) {
        // A null handler is ignored, and the group is still returned for chaining.
        if (handler == null) {
            return this;
        }
        int index = 0;
        // The loop skips every entry whose priority is >= the new one, so equal priorities keep
        // insertion order. Adding A(5), B(5), then C(9) gives C, A, B.
        while (index < priorities.size() && priorities.get(index) >= priority) {
            index++;
        }
        handlers.add(index, handler);
        priorities.add(index, priority);
        return this;
    }

    @Override
    public boolean shouldHandle(McUriRequest request) {
        return !handlers.isEmpty();
    }

    @Override
    public void handleInternal(McUriRequest request, McUriCallback callback) {
        // Iterates over a copy, so handlers added while a request is in flight do not affect that
        // request.
        next(new ArrayList<>(handlers).iterator(), request, callback);
    }

    public final void next(final Iterator<McUriHandler> iterator, final McUriRequest request, final McUriCallback callback) {
        if (!iterator.hasNext()) {
            // Every child has passed the request on, so the group's own callback gets onNext.
            callback.onNext();
            return;
        }
        McUriHandler handler = iterator.next();
        handler.handle(request, new McUriCallback() {
            @Override
            public void onFinished() {
                next(iterator, request, callback);
            }

            @Override
            public void onIndexChanged(int resultCode) {
                // A child's result code ends the chain: the remaining handlers are skipped and the
                // code goes to the outer callback's onComplete.
                callback.onComplete(resultCode);
            }
        });
    }
}
