/*
 * Describes one promotion activity with its tag, tag type, message, id, begin and end times and a
 * url, exposed through accessors named after the snake-case fields. It implements Serializable,
 * and since its fields are all strings and longs, the whole object can be written with Java
 * serialization.
 */
package com.telbevik.keycustomer.ui.home.entity;

import java.io.Serializable;

public class HomePromote implements Serializable {
    private String tag;     //活动标签
    private String tag_type;    //活动标签类型
    private String msg; //描述,活动说明
    private String activity_id; //活动ID
    /**
     * Times are plain longs with no unit fixed in this class; both read 0 when never set, so an
     * unset time cannot be told apart from a real value of 0.
     */
    private long activity_begin_time;   //活动开始时间
    private long activity_end_time; //活动结束时间

    /**
     * Unlike the other fields, url is not printed by toString.
     */
    private String url;

    public long getActivity_begin_time() {
        return activity_begin_time;
    }

    public long getActivity_end_time() {
        return activity_end_time;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getMsg() {
        return msg;
    }

    public String getTag() {
        return tag;
    }

    public String getTag_type() {
        return tag_type;
    }

    public String getUrl() {
        return url;
    }

    public void setActivity_begin_time(long activity_begin_time) {
        this.activity_begin_time = activity_begin_time;
    }

    public void setActivity_end_time(long activity_end_time) {
        this.activity_end_time = activity_end_time;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "HomePromote{" +
                "tag='" + tag + '\'' +
                ", tag_type='" + tag_type + '\'' +
                ", msg='" + msg + '\'' +
                ", activity_id='" + activity_id + '\'' +
                ", activity_begin_time=" + activity_begin_time +
                ", activity_end_time=" + activity_end_time +
                '}';
    }
}
