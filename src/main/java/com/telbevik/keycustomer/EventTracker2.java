/*
 * Eagerly created singleton that turns page-named tracking calls into events. Each track call
 * builds an EventBuilder on the dispatcher's current page when there is one, then sets the type,
 * page name and spm. It packs the page args, data and extra into TrackParams as the to-page and
 * sends the event.
 */
package com.telbevik.keycustomer;

/**
 * 按页面名上报的埋点（页面名、页面参数、附加数据），经 {@link TrackHelper} 的队列上传
 */
public final class EventTracker2 {

    public static final EventTracker2 INSTANCE = new EventTracker2();

    private EventTracker2() {
    }

    public static EventTracker2 getInstance() {
        return INSTANCE;
    }

    /**
     * 确保埋点 SDK 已初始化
     */
    public static void init() {
        TrackHelper.init();
    }

    /**
     * 在当前页面上报一个 type 类型的事件
     *
     * @param pageName 页面名
     * @param pageArgs 页面参数
     * @param spm      事件位置
     * @param data     数据
     * @param extra    附加字段
     */
    @SuppressWarnings("deprecation")
    public void track(int type, String pageName, String pageArgs, String spm, String data, String extra) {
        PageInfo page = TrackHelper.getInstance().getDispatcher().getCurrentPage();
        // With no current page, the event carries no page context beyond the given name.
        EventBuilder builder = page != null ? new EventBuilder(page) : new EventBuilder();
        builder.setEventType(type);
        builder.setPageName(pageName);
        builder.setEventKey(spm);
        builder.setToPage(new TrackParams()
                .putString("page_args", pageArgs)
                .putString("data", data)
                .putString("extra", extra));
        builder.send();
    }

    /**
     * 页面上的点击事件：页面地址、页面 id、事件位置与数据
     */
    public void track(String pageUrl, String pageId, String spm, String data) {
        // In this click overload, pageUrl becomes the page name, pageId becomes the page args, and
        // extra is empty.
        track(PageInfo.TYPE_CLICK, pageUrl, pageId, spm, data, "");
    }
}
