/*
 * Adds an spm setter and a to-page parameter setter to EventBuilder, each returning this builder
 * so calls can be chained.
 */
package com.telbevik.keycustomer;

/**
 * 带 spm / 跳转参数写法的埋点事件构造器
 */
public class TrackEventBuilder extends EventBuilder {

    public TrackEventBuilder(PageInfo pageInfo) {
        super(pageInfo);
    }

    /**
     * 不属于任何页面的事件（发送时因缺少 pageId 被丢弃）
     */
    public TrackEventBuilder() {
        super();
    }

    @Override
    public TrackEventBuilder setSpm(String spm) {
        // The spm is stored as the event key.
        setEventKey(spm);
        return this;
    }

    public TrackEventBuilder setToPageParams(TrackParams params) {
        // The given params become the event's to-page parameters.
        setToPage(params);
        return this;
    }
}
