/*
 * Tracking descriptor for one page and the factory for its event builders; each builder is handed
 * this object. pageId, pageUrl and autoTrack are fixed at construction, while pageName and
 * referrer can be changed later. The two-argument constructor turns autoTrack on.
 */
package com.telbevik.keycustomer;

/**
 * 一个页面的埋点信息：页面 id、页面 url、页面名；由它创建该页面的埋点事件
 */
public class PageInfo {
    /** 最近一次打开页面时的会话标记，新事件都带上它 */
    public static String lastSessionTag;

    public final int pageId;
    public final String pageUrl;
    public String pageName;
    /** 来源页面，带进本页面的每个事件 */
    public String referrer;
    /** 是否在页面显示时自动上报页面事件 */
    public final boolean autoTrack;

    public PageInfo(int pageId, String pageUrl) {
        this(pageId, pageUrl, true);
    }

    public PageInfo(int pageId, String pageUrl, boolean autoTrack) {
        this.pageId = pageId;
        this.pageUrl = pageUrl;
        this.autoTrack = autoTrack;
    }

    /** 设置来源标记（带进本页面的每个事件） */
    public void setSource(String source) {
        // Writes the referrer field; setSource and referrer are two names for the same value.
        this.referrer = source;
    }

    /** 页面事件 */
    public static final int TYPE_PAGE = 1;
    /** 点击事件 */
    public static final int TYPE_CLICK = 2;
    /** 曝光事件 */
    public static final int TYPE_EXPOSE = 8;

    /**
     * build, builder, newEvent, createEventBuilder, createEvent, getEventBuilder and newClickEvent
     * all delegate to defaultEvent, so each returns a new click-type builder and no two calls
     * share a builder.
     */
    public EventBuilder build() {
        return defaultEvent();
    }

    public EventBuilder builder() {
        return defaultEvent();
    }

    public EventBuilder newEvent() {
        return defaultEvent();
    }

    public EventBuilder createEventBuilder() {
        return defaultEvent();
    }

    public EventBuilder createEvent() {
        return defaultEvent();
    }

    public EventBuilder getEventBuilder() {
        return defaultEvent();
    }

    public EventBuilder newClickEvent() {
        return defaultEvent();
    }

    /**
     * Unlike the others, this returns a TrackEventBuilder, though it is still set to the click
     * type.
     */
    public TrackEventBuilder newEventBuilder() {
        TrackEventBuilder builder = new TrackEventBuilder(this);
        builder.setEventType(TYPE_CLICK);
        return builder;
    }

    /**
     * 本页面的点击事件（默认事件）
     */
    public EventBuilder defaultEvent() {
        return new EventBuilder(this).setEventType(TYPE_CLICK);
    }

    /**
     * 本页面的页面（进入）事件
     */
    public EventBuilder pageEnterEvent() {
        return new EventBuilder(this).setEventType(TYPE_PAGE);
    }

    /**
     * 本页面的曝光事件
     */
    public EventBuilder exposeEvent() {
        return new EventBuilder(this).setEventType(TYPE_EXPOSE);
    }
}
