/*
 * Maps page root views to PageInfo so that a clicked view can find its page by walking up its
 * parents, after which click events are sent unchanged. The map holds views weakly, so a discarded
 * view drops out even without onUnbind. Every map access is synchronized on the worker.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.view.ViewParent;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 记住每个页面根视图对应的页面，点击事件由此找到所在页面后发送
 */
public class UploadWorker implements EventUploader {

    public final boolean debug;
    public final Map<View, PageInfo> boundViews = new WeakHashMap<>();

    public UploadWorker(boolean debug) {
        this.debug = debug;
    }

    @Override
    public synchronized void onBind(View view, PageInfo page) {
        boundViews.put(view, page);
        if (debug) {
            Logger.debug("bind view %s -> page %s", view, page.pageId);
        }
    }

    @Override
    public synchronized void onUnbind(View view) {
        boundViews.remove(view);
    }

    @Override
    public synchronized PageInfo findPage(View view) {
        Object current = view;
        // The walk stops at the root, whose parent is null or not a View. The nearest bound
        // ancestor wins, so a view inside nested bound views resolves to the innermost page.
        while (current instanceof View) {
            PageInfo page = boundViews.get(current);
            if (page != null) {
                return page;
            }
            ViewParent parent = ((View) current).getParent();
            current = parent;
        }
        return null;
    }

    @Override
    public void upload(ClickTrackEvent event) {
        event.send();
    }
}
