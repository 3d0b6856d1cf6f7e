/*
 * Fills the shared fields of tracking events and builds risk event messages. enrich copies
 * session, app, device, user, location and network data from a TrackerConfig into an EventFields.
 * It then merges common parameters into the event's own params without overwriting any key the
 * event already has.
 */
package com.telbevik.keycustomer;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.zalrelin.daq.utils.proto.ProtoDaq;

import java.util.HashMap;
import java.util.UUID;

/**
 * 会话 id 与埋点公共字段的填充
 */
public final class SessionIds {

    /** 埋点 SDK 版本 */
    public static final String SDK_VERSION = "1.0.0";

    private SessionIds() {
    }

    public static String newSessionId() {
        // A random UUID with its hyphens removed, giving 32 hexadecimal characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 给事件补上会话、应用、设备、用户和网络字段；公共参数并入 params
     */
    public static void enrich(EventFields fields, TrackerConfig config) {
        Application application = config.application;
        fields.sessionId = config.sessionConfig.sessionId;
        // 发送时可能临时切换了存储的 app id（见 EventReporter），以存储的为准
        int storedAppId = DeviceInfo.getAppId(application);
        // A stored app id of 0 counts as none and falls back to the configured one.
        fields.appId = storedAppId != 0 ? storedAppId : config.appId;
        fields.appVersion = appVersion(application);
        fields.sdkVer = SDK_VERSION;
        fields.os = "android";
        fields.osVersion = Build.VERSION.RELEASE;
        fields.net = DeviceInfo.getNetworkType(application);
        AppInfo appInfo = config.appInfo;
        if (appInfo != null) {
            fields.uid = appInfo.userId();
            fields.passportId = appInfo.passportId();
            fields.cityId = appInfo.cityId();
            fields.areaId = appInfo.areaId();
            fields.deviceId = appInfo.deviceId();
            if (!DeviceInfo.isEmpty(appInfo.appVersion())) {
                // Runs after the package versionName was set, so a non-empty version from AppInfo
                // wins.
                fields.appVersion = appInfo.appVersion();
            }
            String location = appInfo.location();
            // Location is split at the first comma: "31.2,121.5" gives latitude "31.2" and
            // longitude "121.5". Without a comma, both fields are left unchanged.
            if (location != null && location.contains(",")) {
                fields.latitude = location.substring(0, location.indexOf(','));
                fields.longitude = location.substring(location.indexOf(',') + 1);
            }
        }
        // Common parameters are built only when there is a client id above 0 or a commonParams
        // source.
        if (config.commonParams != null || config.clientId > 0) {
            TrackParams common = new TrackParams();
            if (config.clientId > 0) {
                common.putInt("client_id", config.clientId);
            }
            if (config.commonParams != null) {
                config.commonParams.fill(common);
            }
            if (fields.params == null) {
                fields.params = new HashMap<>();
            }
            for (java.util.Map.Entry<String, Object> entry : common.page.entrySet()) {
                // Keys the event already has win, so common values only fill gaps.
                if (!fields.params.containsKey(entry.getKey())) {
                    fields.params.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    public static String appVersion(Application application) {
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            // Any lookup failure gives an empty version string instead of an exception.
            return "";
        }
    }

    /**
     * 补全风控事件的公共字段
     *
     * @param flush 为 true 时带上当前时间
     */
    public static ProtoDaq.Daq.Risk buildRisk(ProtoDaq.Daq.Risk.Builder builder, int appId, String channel, boolean flush) {
        builder.setAppId(appId);
        // Without flush, the builder keeps whatever current time it already had.
        if (flush) {
            builder.setCurrentTime(System.currentTimeMillis());
        }
        return builder.build();
    }
}
