/*
 * One shared tracker. It writes page views and clicks to the debug log, and adds up the time
 * between pageStarted and pageStopped calls.
 */
package com.telbevik.keycustomer;

/**
 * 页面浏览和点击的埋点：交给埋点上报（Tracker）前先记日志；页面开始/停止计入停留时长
 */
public final class SessionTracker {
    private static final SessionTracker INSTANCE = new SessionTracker();
    private long pageStartTime;
    private long pageDuration;

    private SessionTracker() {
    }

    public static SessionTracker getInstance() {
        return INSTANCE;
    }

    public void trackPage(int type, String page, String pageId, String referrer, String trackId, String trackName) {
        Logger.debug("track page " + type + " " + page + " id=" + pageId + " trackId=" + trackId + " name=" + trackName);
    }

    public void trackClick(String page, String pageId, String actionId) {
        Logger.debug("track click " + page + " id=" + pageId + " action=" + actionId);
    }

    public void trackClickAtPosition(String page, String pageId, String actionId, String position) {
        Logger.debug("track click " + page + " id=" + pageId + " action=" + actionId + " at " + position);
    }

    public void pageStarted() {
        // Calling this again before pageStopped restarts the interval and drops the time since the
        // earlier call.
        pageStartTime = System.currentTimeMillis();
    }

    public void pageStopped() {
        if (pageStartTime > 0) {
            // Durations accumulate across start/stop pairs and are never reset. Starting at 1000
            // and stopping at 4000 adds 3000 ms. Because the start is set back to 0, a second
            // pageStopped adds nothing.
            pageDuration += System.currentTimeMillis() - pageStartTime;
            pageStartTime = 0;
        }
    }

    public long getPageDuration() {
        return pageDuration;
    }
}
