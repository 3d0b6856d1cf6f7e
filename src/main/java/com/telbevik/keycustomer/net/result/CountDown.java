/*
 * Plain holder for a text label, two long timestamps and an int show flag; it is built through its
 * four-argument constructor and can be adjusted through setters.
 */
package com.telbevik.keycustomer.net.result;

public class CountDown {

    private String text;

    private long timestamp;
    private long start_timestamp;
    private int is_show;//是否需要提醒

    /**
     * Both timestamps are adjacent long parameters, so swapping timestamp and start_timestamp at a
     * call site compiles silently; pass them in this order.
     */
    public CountDown(String text, long timestamp,long start_timestamp,int is_show) {
        this.text = text;
        this.timestamp = timestamp;
        this.start_timestamp = start_timestamp;
        this.is_show = is_show;
    }

    public int getIs_show() {
        return is_show;
    }

    public long getStart_timestamp() {
        return start_timestamp;
    }

    public String getText() {
        return text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public void setStart_timestamp(long start_timestamp) {
        this.start_timestamp = start_timestamp;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
