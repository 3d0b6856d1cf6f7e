/*
 * Sends analytics events through TrackHelper once a one-time setup has run. init maps the
 * configured SDK stage to env and mode values, builds a TrackerConfig with a 60-second OkHttp
 * client, and sets the shared static initialized flag. sendClick and sendExposure both go through
 * sendInternal. It tags params with business_source and makes the stored device app id match the
 * tracker's while the event is sent. The static *Default helpers let a caller drop params through
 * a bit mask.
 */
package com.telbevik.keycustomer;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class EventReporter {
    /**
     * Shared by all instances and set only after TrackHelper.init returns, so if that call throws,
     * a later init runs the whole setup again.
     */
    public static boolean initialized;
    public static final EventReporter INSTANCE = new EventReporter();

    /**
     * Bit 8 in mask discards params, so sendInternal builds a fresh TrackParams holding only
     * business_source; marker and the other mask bits are not read.
     */
    public static void sendClickDefault(EventReporter reporter, int pageId, String url, String spmSuffix, TrackParams params, int mask, Object marker) {
        if ((mask & 8) != 0) {
            params = null;
        }

        reporter.sendClick(pageId, url, spmSuffix, params);
    }

    public static void sendExposureDefault(EventReporter reporter, int pageId, String url, String spmSuffix, TrackParams params, int mask, Object marker) {
        if ((mask & 8) != 0) {
            params = null;
        }

        reporter.sendExposure(pageId, url, spmSuffix, params);
    }

    public final void init() {
        if (initialized) {
            return;
        }

        SdkStage stage = ConfigHolder.INSTANCE.getStage();
        // Production keeps these defaults (mode -1, env 3); Dev gives mode 1 with env 1, Stage
        // gives mode 1 with env 2, and any other stage gives env 0 with mode -1.
        int mode = -1;
        int env = 3;
        switch (stage) {
            case Dev:
                mode = 1;
                env = 1;
                break;
            case Stage:
                mode = 1;
                env = 2;
                break;
            case Production:
                break;
            default:
                env = 0;
                break;
        }

        TrackHelper.setDebugEnabled(true);
        TrackHelper.setLogEnabled(true);
        // The session id is the current time in whole seconds, e.g. 12345678 ms becomes "12345".
        TrackHelper.setSessionId(String.valueOf(System.currentTimeMillis() / 1000));
        Tracker.DefaultAppInfo source = Tracker.DefaultAppInfo.INSTANCE;
        int appId = source.getAppId();
        TrackerConfig.Builder builder = new TrackerConfig.Builder();
        builder.setApplication(ConfigHolder.INSTANCE.getApplication());
        builder.setEnv(env);
        builder.setMode(mode);
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        httpBuilder.connectTimeout(60L, unit);
        httpBuilder.readTimeout(60L, unit);
        httpBuilder.writeTimeout(60L, unit);
        builder.setHttpClient(httpBuilder);
        builder.setSourceProvider(source);
        TrackHelper.init(appId, builder.build());
        initialized = true;
    }

    public final void sendInternal(int pageId, String url, String spmSuffix, int eventType, TrackParams params) {
        if (!initialized) {
            // Before init the event is dropped with a printed stack trace; nothing is thrown to
            // the caller.
            new RuntimeException("Analysis has not been initialized,check what's wrong").printStackTrace();
        } else {
            if (params == null) {
                params = new TrackParams();
            }

            // Also put into caller-supplied params, so the caller's own TrackParams object gains
            // this key.
            params.put("business_source", ConfigHolder.INSTANCE.getAppId());
            int appIdCache = DeviceInfo.getAppId(ConfigHolder.INSTANCE.getApplication());
            Tracker.DefaultAppInfo appIdHolder = Tracker.DefaultAppInfo.INSTANCE;
            // Temporarily switch the stored app id while the event is sent.
            if (appIdCache != appIdHolder.getAppId()) {
                DeviceInfo.saveAppId(ConfigHolder.INSTANCE.getApplication(), appIdHolder.getAppId());
            }

            PageInfo pageInfo = new PageInfo(pageId, url);
            EventBuilder event;
            // 1 gives a page-enter event and 8 an exposure event; any other value, including the 2
            // passed by sendClick, gives defaultEvent.
            switch (eventType) {
                case 1:
                    event = pageInfo.pageEnterEvent();
                    break;
                case 8:
                    event = pageInfo.exposeEvent();
                    break;
                default:
                    event = pageInfo.defaultEvent();
            }
            event.setEventKey(spmSuffix);
            event.setToPage(params);
            event.send();

            if (appIdCache != appIdHolder.getAppId()) {
                DeviceInfo.saveAppId(ConfigHolder.INSTANCE.getApplication(), appIdCache);
            }

        }
    }

    public final void sendClick(int pageId, String url, String spmSuffix, TrackParams params) {
        this.sendInternal(pageId, url, spmSuffix, 2, params);
    }

    public final void sendExposure(int pageId, String url, String spmSuffix, TrackParams params) {
        this.sendInternal(pageId, url, spmSuffix, 8, params);
    }
}
