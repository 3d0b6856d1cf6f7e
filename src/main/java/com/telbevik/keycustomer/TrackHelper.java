/*
 * Owns the single EventTracker in a volatile static field and creates it lazily on first use. init
 * replaces any existing tracker after releasing it, and applies a session id that was set earlier.
 * Page lookup for views tries the view's bound page, then its Activity, then the current page. The
 * builders then take that page's event builder or a pageless one. The many click-event factories
 * all return a new ClickTrackEvent.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * 埋点入口：初始化埋点 SDK，创建各页面、视图上的埋点事件
 */
public final class TrackHelper {

    /** 主应用的埋点 app id（与 AnalysisParams 的 app_id 相同） */
    public static final int APP_ID = 1;

    /**
     * Both fields are volatile so a tracker or session id set on one thread is seen by the others.
     * Writes to tracker go through the synchronized init methods.
     */
    public static volatile EventTracker tracker;
    public static volatile String sessionId;

    private TrackHelper() {
    }

    /**
     * 用给定的配置初始化埋点 SDK
     */
    public static synchronized void init(int appId, TrackerConfig config) {
        // Calling init again swaps in a new tracker instead of ignoring the call.
        if (tracker != null) {
            release(tracker);
        }
        // The caller's config is changed in place, so appId always matches what is saved to
        // DeviceInfo.
        config.appId = appId;
        DeviceInfo.saveAppId(config.application, appId);
        tracker = new EventTracker(config);
        // A session id set before the tracker existed takes effect here.
        if (sessionId != null) {
            tracker.sessionManager.setEnabled(sessionId, true);
        }
    }

    /**
     * 换下旧的埋点 SDK：不再收页面回调，上传它收集的埋点后结束它的线程
     */
    public static void release(EventTracker old) {
        android.app.Application application = old.getConfig().application;
        // The old tracker's callbacks are unregistered so that both trackers do not receive the
        // same Activity events.
        application.unregisterActivityLifecycleCallbacks(old.activityCallbacks);
        if (old.dispatcher instanceof android.app.Application.ActivityLifecycleCallbacks) {
            application.unregisterActivityLifecycleCallbacks((android.app.Application.ActivityLifecycleCallbacks) old.dispatcher);
        }
        // Uploads the old tracker's cached events as if the app had gone to the background.
        old.sessionManager.onAppExit();
        // quitSafely stops the session handler's thread after the messages that are already due
        // have run.
        old.sessionManager.handler.getLooper().quitSafely();
    }

    /**
     * 还未初始化时，按主应用的环境初始化埋点 SDK
     */
    public static void init() {
        initTracker();
    }

    public static synchronized void initTracker() {
        // Unlike init(int, TrackerConfig), this keeps an existing tracker.
        if (tracker != null) {
            return;
        }
        TrackerConfig config = new TrackerConfig.Builder()
                .setApplication(MainApp.getInstance())
                .setEnv(envOf(UrlMap.env))
                .build();
        init(APP_ID, config);
    }

    /**
     * UrlMap 的环境（2:test 3:test2 4:stage 5:product）对应的埋点环境（1:test 2:stage 3:product）
     */
    public static int envOf(int urlMapEnv) {
        // For example, UrlMap env 3 maps to 1 (test) and 4 maps to 2 (stage). Any value not listed
        // maps to 0, which TrackerConfig describes as no upload.
        switch (urlMapEnv) {
            case 2:
            case 3:
                return 1;
            case 4:
                return 2;
            case 5:
                return 3;
            default:
                return 0;
        }
    }

    public static EventTracker getInstance() {
        // This check has no lock, but initTracker checks again under its lock, so only one tracker
        // gets created.
        if (tracker == null) {
            initTracker();
        }
        return tracker;
    }

    public static void setLogEnabled(boolean enabled) {
        // This flag is global and applies to all logging through Logger.
        Logger.enabled = enabled;
    }

    public static void setDebug(boolean debug) {
        // Sets the Logger and DeviceInfo debug flags together.
        Logger.debug = debug;
        DeviceInfo.debug = debug;
    }

    public static void setDebugEnabled(boolean debug) {
        setDebug(debug);
    }

    /**
     * 指定会话 id（初始化前设置的在初始化时生效）
     */
    public static void setSessionId(String id) {
        // The id is stored even without a tracker, so a later init can apply it.
        sessionId = id;
        if (tracker != null) {
            tracker.sessionManager.setEnabled(id, true);
        }
    }

    /**
     * 登录后开始新会话
     */
    public static void trackLogin() {
        getInstance().setSessionEnabled(true);
    }

    /**
     * 切换门店后：上传已收集的埋点，开始新会话
     */
    public static void refresh() {
        flushTracker();
        getInstance().setSessionEnabled(true);
    }

    /**
     * 上传全部缓存的埋点（与应用退到后台时一样）
     */
    public static void flushTracker() {
        getInstance().sessionManager.onAppExit();
    }

    public static void flushClickEvents() {
        flushTracker();
    }

    public static void flushPageEvents() {
        flushTracker();
    }

    /**
     * 页面（Activity / Fragment）的埋点信息
     */
    public static PageInfo getTracker(Object page) {
        // This call creates the tracker if it does not exist yet.
        return getInstance().getDispatcher().findPage(page);
    }

    /**
     * 不带页面信息的事件，由调用方填写页面
     */
    @SuppressWarnings("deprecation")
    public static EventBuilder newEvent() {
        return new EventBuilder();
    }

    /**
     * 视图所在的页面：先找绑定了页面的父视图（Fragment 页面），再找视图所在的 Activity，最后取当前页面
     */
    public static PageInfo findPage(View view) {
        EventTracker instance = getInstance();
        // A null view skips the view and Activity lookups and falls through to the current page.
        PageInfo page = view != null ? instance.uploader.findPage(view) : null;
        if (page == null && view != null) {
            Activity activity = activityOf(view.getContext());
            if (activity != null) {
                page = instance.getDispatcher().findPage(activity);
            }
        }
        if (page == null) {
            page = instance.getDispatcher().getCurrentPage();
        }
        return page;
    }

    public static Activity activityOf(Context context) {
        // Unwraps context wrappers until an Activity is found. It returns null when the chain ends
        // at a context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static TrackEventBuilder forView(View view) {
        PageInfo page = findPage(view);
        // Without a page the builder has no pageId, which its own comment says causes the event to
        // be dropped when it is sent.
        TrackEventBuilder builder = page != null ? page.newEventBuilder() : new TrackEventBuilder();
        builder.setEventType(PageInfo.TYPE_CLICK);
        return builder;
    }

    /** 视图的点击事件 */
    public static ClickTrackEvent newClickEvent(View view) {
        return new ClickTrackEvent(view);
    }

    /**
     * This and every factory below construct a new ClickTrackEvent for the view exactly like
     * newClickEvent, so they are interchangeable.
     */
    public static ClickTrackEvent createClickEvent(View view) {
        return new ClickTrackEvent(view);
    }

    public static ClickTrackEvent clickTrack(View view) {
        return new ClickTrackEvent(view);
    }

    public static ClickTrackEvent viewClick(View view) {
        return new ClickTrackEvent(view);
    }

    public static ClickTrackEvent trackClick(View view) {
        return new ClickTrackEvent(view);
    }

    public static ClickTrackEvent clickEvent(View view) {
        return new ClickTrackEvent(view);
    }

    public static ClickTrackEvent create(View view) {
        return new ClickTrackEvent(view);
    }

    public static ClickTrackEvent bind(View view) {
        return new ClickTrackEvent(view);
    }

    public static ClickTrackEvent getClickTrack(View view) {
        return new ClickTrackEvent(view);
    }

    public static ClickTrackEvent getClickEvent(View view) {
        return new ClickTrackEvent(view);
    }

    public static ClickTrackEvent fromView(View view) {
        return new ClickTrackEvent(view);
    }

    public static ClickTrackEvent click(View view) {
        return new ClickTrackEvent(view);
    }
}
