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

    public EventBuilder build() {
        return new EventBuilder(this);
    }

    public EventBuilder builder() {
        return new EventBuilder(this);
    }

    public EventBuilder newEvent() {
        return new EventBuilder(this);
    }

    public EventBuilder createEventBuilder() {
        return new EventBuilder(this);
    }
}
