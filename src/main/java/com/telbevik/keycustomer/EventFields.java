package com.telbevik.keycustomer;

import java.util.Map;

/**
 * 埋点事件字段的定义对象
 */
public class EventFields {
    @JsonKey("page_id")
    public int pageId;
    @JsonKey("url")
    public String url;
    @JsonKey("referrer")
    public String referrer;
    @JsonKey("type")
    public int type;
    @JsonKey("spm")
    public String spm;
    @JsonKey("xpath")
    public String xpath;
    @JsonKey("seq_id")
    public String seqId;
    @JsonKey("session_id")
    public String sessionId;
    @JsonKey("refer_id")
    public String referId;
    @JsonKey("params")
    public Map<String, Object> params;
    @JsonKey("extra")
    public Map<String, Object> extra;
    // 时间戳偏移
    @JsonKey("ts_offset")
    public long tsOffset;

    // 网络类型
    @JsonKey("net")
    public String net;
    // 网络运营商
    @JsonKey("mno")
    public String mno;

    /**
     * Unset numeric fields serialize as 0, not as absent.
     */
    @JsonKey("uid")
    public long uid;
    @JsonKey("passport_id")
    public long passportId;
    @JsonKey("open_id")
    public String openId;
    @JsonKey("app_id")
    public int appId;
    @JsonKey("app_version")
    public String appVersion;
    @JsonKey("app_runtime")
    public String appRuntime;
    @JsonKey("app_system")
    public String appSystem;
    @JsonKey("device_id")
    public String deviceId;
    @JsonKey("city_id")
    public int cityId;
    @JsonKey("area_id")
    public int areaId;
    @JsonKey("latitude")
    public String latitude;
    @JsonKey("longitude")
    public String longitude;

    @JsonKey("sdk_ver")
    public String sdkVer;
    @JsonKey("sn")
    public String sn;
    @JsonKey("tid")
    public String tid;

    @JsonKey("os")
    public String os;
    @JsonKey("os_version")
    public String osVersion;

    @JsonKey("daq_mode")
    public String daqMode;

    // 页面名、会话标记、spm 附加段、来源（本地记录，不上传）
    @JsonKey("page_name")
    public String pageName;
    @JsonKey("session_tag")
    public String sessionTag;
    @JsonKey("spm_extra")
    public String spmExtra;
    @JsonKey("origin")
    public String origin;
    /**
     * Epoch milliseconds taken when the object is constructed, not when it is sent.
     */
    @JsonKey("ts")
    public final long ts; // 客户端发生时间

    /**
     * Every new instance stamps its own time, so reusing an instance keeps the first timestamp.
     */
    public EventFields() {
        this.ts = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        // Covers only the page and session fields. User, device, location and ts values are left
        // out of this string.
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
