/*
 * Holds one analytics event as a flat record. Each public field is bound to a snake_case JSON name
 * through JsonFieldName. The event time ts is stamped once, at construction, while every other
 * field is assigned by callers after creating the object. Fields that are never assigned keep Java
 * defaults: 0 for numbers, null for strings and maps.
 */
package com.telbevik.keycustomer;

import java.util.Map;

/**
 * 埋点事件字段的定义对象
 */
public class EventFields {
    @JsonFieldName("page_id")
    public int pageId;
    @JsonFieldName("url")
    public String url;
    @JsonFieldName("referrer")
    public String referrer;
    @JsonFieldName("type")
    public int type;
    @JsonFieldName("spm")
    public String spm;
    @JsonFieldName("xpath")
    public String xpath;
    @JsonFieldName("seq_id")
    public String seqId;
    @JsonFieldName("session_id")
    public String sessionId;
    @JsonFieldName("refer_id")
    public String referId;
    /**
     * Free-form key/value payload; it stays null unless a caller assigns a map.
     */
    @JsonFieldName("params")
    public Map<String, Object> params;
    @JsonFieldName("extra")
    public Map<String, Object> extra;
    // 时间戳偏移
    @JsonFieldName("ts_offset")
    public long tsOffset;

    // 网络类型
    @JsonFieldName("net")
    public String net;
    // 网络运营商
    @JsonFieldName("mno")
    public String mno;

    /**
     * Numeric identity fields are longs, and an unset value reads as 0 rather than null.
     */
    @JsonFieldName("uid")
    public long uid;
    @JsonFieldName("passport_id")
    public long passportId;
    @JsonFieldName("open_id")
    public String openId;
    @JsonFieldName("app_id")
    public int appId;
    @JsonFieldName("app_version")
    public String appVersion;
    @JsonFieldName("app_runtime")
    public String appRuntime;
    @JsonFieldName("app_system")
    public String appSystem;
    @JsonFieldName("device_id")
    public String deviceId;
    @JsonFieldName("city_id")
    public int cityId;
    @JsonFieldName("area_id")
    public int areaId;
    /**
     * Coordinates are kept as strings, so the text set by the caller is written unchanged.
     */
    @JsonFieldName("latitude")
    public String latitude;
    @JsonFieldName("longitude")
    public String longitude;

    @JsonFieldName("sdk_ver")
    public String sdkVer;
    @JsonFieldName("sn")
    public String sn;
    @JsonFieldName("tid")
    public String tid;

    @JsonFieldName("os")
    public String os;
    @JsonFieldName("os_version")
    public String osVersion;

    @JsonFieldName("daq_mode")
    public String daqMode;

    // 页面名、会话标记、spm 附加段、来源（本地记录，不上传）
    @JsonFieldName("page_name")
    public String pageName;
    @JsonFieldName("session_tag")
    public String sessionTag;
    @JsonFieldName("spm_extra")
    public String spmExtra;
    @JsonFieldName("origin")
    public String origin;
    /**
     * Being final, it cannot be reassigned after the constructor sets it.
     */
    @JsonFieldName("ts")
    public final long ts; // 客户端发生时间

    public EventFields() {
        // Milliseconds since the Unix epoch at object creation, so it records when the event was
        // built, not when it is sent.
        this.ts = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        // The label printed differs from the class name. Only the fields from pageId through extra
        // appear; identity, device, location, network and ts are left out.
        return "MCAnalysisEvent{" +
                "pageId=" + pageId +
                ", url='" + url + '\'' +
                ", referrer='" + referrer + '\'' +
                ", type=" + type +
                ", spm='" + spm + '\'' +
                ", xpath='" + xpath + '\'' +
                ", seq_id='" + seqId + '\'' +
                ", session_id='" + sessionId + '\'' +
                ", refer_id='" + referId + '\'' +
                ", params=" + params +
                ", extra=" + extra +
                '}';
    }
}
