/*
 * Tracks which page is current by listening to every activity's lifecycle and, through a fragment
 * callback, to fragments. Each page object is mapped to its PageInfo in a weakly keyed map that
 * findPage fills on demand. Start and resume make a page current, resume also sends an enter event
 * when autoTrack is set, and stop clears the current page. The constructor registers the
 * callbacks, so only activity events after construction are seen.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 跟踪页面（Activity 与 Fragment）的生命周期：记录每个页面的埋点信息与当前页面，
 * 页面显示时按 PageInfo.autoTrack 上报页面事件
 */
public class DispatcherImpl implements EventDispatcher, Application.ActivityLifecycleCallbacks {

    public final Application application;
    public final EventQueue queue;
    public final EventUploader uploader;
    /**
     * Keys are held weakly, so an entry does not keep its activity or fragment alive; reads and
     * removals go through the synchronized methods.
     */
    public final Map<Object, PageInfo> pages = new WeakHashMap<>();
    public volatile PageInfo currentPage;

    public DispatcherImpl(Application application, EventQueue queue, EventUploader uploader) {
        this.application = application;
        this.queue = queue;
        this.uploader = uploader;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public EventQueue getQueue() {
        return queue;
    }

    @Override
    public PageInfo getCurrentPage() {
        return currentPage;
    }

    @Override
    public synchronized PageInfo findPage(Object page) {
        // On a cache miss, a BaseParams page takes its presenter as the PageInfo and caches it;
        // other objects, or a null presenter, yield null and nothing is stored.
        PageInfo info = pages.get(page);
        if (info == null && page instanceof BaseParams) {
            info = ((BaseParams<?>) page).getPresenter();
            if (info != null) {
                pages.put(page, info);
            }
        }
        return info;
    }

    @Override
    public void markVisible(Object object) {
        PageInfo page = findPage(object);
        if (page == null) {
            return;
        }
        currentPage = page;
        if (page.autoTrack) {
            page.pageEnterEvent().send();
        }
    }

    @Override
    public void onPageStart(Object object) {
        PageInfo page = findPage(object);
        if (page != null) {
            currentPage = page;
        }
    }

    @Override
    public void onPageStop(Object object) {
        PageInfo page = findPage(object);
        // The current page is cleared only if this page is still current. Going from A to B, B
        // starts and resumes before A stops, so A's stop leaves B current.
        if (page != null && page == currentPage) {
            currentPage = null;
        }
    }

    @Override
    public void onPageCreate(Object object) {
        findPage(object);
    }

    @Override
    public synchronized void onPageDestroy(Object object) {
        pages.remove(object);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        onPageCreate(activity);
        // Registering with true also covers fragments nested inside other fragments.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(new AnalysisFragmentCallback(this, uploader), true);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        onPageStart(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        markVisible(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        onPageStop(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        onPageDestroy(activity);
    }
}
