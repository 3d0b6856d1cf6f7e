/*
 * Mutable builder for a tracking event: each fluent setter stores one field and returns the same
 * builder for chaining, and build() copies the current field values into a new BuiltEvent. The
 * fields are public, so they can also be assigned directly.
 */
package com.telbevik.keycustomer;

public class EventBuilder2 {
    public String pageId;      //页面绑定 id
    public String eventCode;   //事件编码
    public Object value;      //数据值
    public String label;       //标签
    public String extra;       //额外补充字段
    public long startTime;     //埋点开始时间
    public long duration;      //从开始到结束的时间间隔
    public int count;        //次数

    public EventBuilder2() {

    }

    /**
     * Unset fields pass their defaults: null for references, 0 for startTime, duration and count.
     * Fields are not reset, so a second build gives an event with the same values.
     */
    public BuiltEvent build() {
        return new BuiltEvent(pageId, eventCode, value, label, extra, startTime, duration, count);
    }

    public EventBuilder2 setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public EventBuilder2 setLabel(String label) {
        this.label = label;
        return this;
    }

    public EventBuilder2 setEventCode(String eventCode) {
        this.eventCode = eventCode;
        return this;
    }

    public EventBuilder2 setValue(Object value) {
        this.value = value;
        return this;
    }

    public EventBuilder2 setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public EventBuilder2 setCount(int count) {
        this.count = count;
        return this;
    }

    public EventBuilder2 setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public EventBuilder2 setPageId(String pageId) {
        this.pageId = pageId;
        return this;
    }
}
