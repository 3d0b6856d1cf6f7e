/*
 * Sends custom tracking events through the tracking dispatcher, attached to whatever page it
 * reports as current.
 */
package com.telbevik.keycustomer;

/**
 * 自定义统计事件（如定位权限被拒），记在当前页面上
 */
public final class StatisticsUtils {

    private StatisticsUtils() {
    }

    /**
     * 在当前页面上报一个以 eventKey 标识的事件
     */
    @SuppressWarnings("deprecation")
    public static void track(String eventKey) {
        PageInfo page = TrackHelper.getInstance().getDispatcher().getCurrentPage();
        // With no current page, a bare click-type event is built instead, so the event is still
        // sent.
        EventBuilder builder = page != null ? page.defaultEvent() : new EventBuilder().setEventType(PageInfo.TYPE_CLICK);
        builder.setEventKey(eventKey).send();
    }

    /**
     * Same as track; both names lead to the same event.
     */
    public static void report(String eventKey) {
        track(eventKey);
    }
}
