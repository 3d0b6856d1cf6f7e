/*
 * Holds the settings and collaborators the tracking SDK runs with. Builder.build assembles a
 * config: it copies the builder's fields, lets the session config double as the callback listener,
 * derives the channel from appInfo, and creates the uploader, queue and local store. appId is left
 * for TrackHelper.init to fill in. Sender shows how an event joins the recent-event queue and
 * inherits its source fields from the previous event.
 */
package com.telbevik.keycustomer;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 埋点 SDK 的配置，由 {@link Builder} 创建后交给 {@link TrackHelper#init(int, TrackerConfig)}
 */
public class TrackerConfig {

    public Application application;
    /** 埋点的应用 id，init 时写入 */
    public int appId;
    /**
     * The channel stays empty unless build finds an appInfo.
     */
    public String channel = "";
    /** 0:none(不上传) 1:test 2:stage 3:product */
    public int envType;
    /** 采样率（百分比） */
    public int sampleRate = 100;
    /** 内存里攒够这么多条就上传一批 */
    public int maxCacheSize = 20;
    /** 最近事件队列的长度（用于来源链） */
    public int queueConfig = 20;
    /** 打印视图绑定日志 */
    public boolean uploadConfig;
    /** passport 客户端 id，0 表示没有 */
    public int clientId;

    /**
     * build assigns this same object as callbackListener, so app-exit and flush callbacks update
     * it.
     */
    public SessionConfig sessionConfig = new SessionConfig();
    public CallbackListener callbackListener;
    public Sender eventSender = new Sender();
    public EventQueue eventCache;
    public LogCache localStore;
    public EventSender sender;
    public AppInfo appInfo;
    public CommonParams commonParams;

    /**
     * 每个事件都带上的公共参数
     */
    public interface CommonParams {
        /**
         * Implementations add their shared parameters to the given params.
         */
        void fill(TrackParams params);
    }

    /**
     * 会话配置：模式 1 为手动会话；应用每回到前台开始一个新会话
     */
    public static class SessionConfig implements CallbackListener {
        /**
         * The Builder's mode overwrites this value, and -1 is the Builder's default.
         */
        public int sessionMode = -1;
        /**
         * A new session id is generated for each config instance and replaced on every flush. The
         * field is volatile so other threads see a new id.
         */
        public volatile String sessionId = SessionIds.newSessionId();
        public long exitTime;

        public int getSessionMode() {
            return sessionMode;
        }

        @Override
        public void onAppExit() {
            // Records the time of the latest app exit.
            exitTime = System.currentTimeMillis();
        }

        @Override
        public void flush() {
            sessionId = SessionIds.newSessionId();
        }
    }

    /**
     * 把事件放进最近事件队列，并按上一条事件补上来源 id 与来源 url
     */
    public static class Sender {
        public void send(EventQueue queue, EventBuilder event) {
            EventFields fields = event.builder;
            EventFields previous = queue.last();
            // The first event in an empty queue has no previous event and keeps its own fields.
            if (previous != null) {
                // Only empty fields are filled, so a source id or url set by the caller is kept.
                // For example, if the last queued event has seqId a and url /x, a new event with
                // neither set gets referId a and referrer /x.
                if (DeviceInfo.isEmpty(fields.referId)) {
                    fields.referId = previous.seqId;
                }
                if (DeviceInfo.isEmpty(fields.referrer)) {
                    fields.referrer = previous.url;
                }
            }
            queue.add(fields);
        }
    }

    public static class Builder {
        public Application application;
        /**
         * If setEnv is never called, events target product (3).
         */
        public int env = 3;
        public int mode = -1;
        public int clientId;
        public OkHttpClient.Builder httpClientBuilder;
        public AppInfo appInfo;
        public CommonParams commonParams;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setEnv(int env) {
            this.env = env;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setClientId(int clientId) {
            this.clientId = clientId;
            return this;
        }

        /**
         * setHttpClient and setHttpClientBuilder set the same field.
         */
        public Builder setHttpClient(OkHttpClient.Builder builder) {
            this.httpClientBuilder = builder;
            return this;
        }

        public Builder setHttpClientBuilder(OkHttpClient.Builder builder) {
            this.httpClientBuilder = builder;
            return this;
        }

        /**
         * setSourceProvider and setAppInfo set the same field.
         */
        public Builder setSourceProvider(AppInfo appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        public Builder setAppInfo(AppInfo appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        public Builder setCommonParams(CommonParams commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        public TrackerConfig build() {
            TrackerConfig config = new TrackerConfig();
            config.application = application;
            config.envType = env;
            // The mode goes into the session config, not into a field of the config itself.
            config.sessionConfig.sessionMode = mode;
            config.callbackListener = config.sessionConfig;
            config.clientId = clientId;
            config.appInfo = appInfo;
            config.commonParams = commonParams;
            if (appInfo != null) {
                // A null channel becomes an empty string.
                config.channel = DeviceInfo.orEmpty(appInfo.channel());
            }
            OkHttpClient.Builder http = httpClientBuilder;
            // Without a caller-supplied client builder, the uploader uses 60-second connect, read
            // and write timeouts.
            if (http == null) {
                http = new OkHttpClient.Builder()
                        .connectTimeout(60L, TimeUnit.SECONDS)
                        .readTimeout(60L, TimeUnit.SECONDS)
                        .writeTimeout(60L, TimeUnit.SECONDS);
            }
            // build() is called here, so the OkHttp builder's settings are fixed at this point.
            config.sender = new ProtobufLogUploader(http.build());
            config.eventCache = new EventQueue(Integer.MAX_VALUE);
            // The local store is keyed by the same application and environment as the config.
            config.localStore = new AnalysisLogStore(application, env);
            return config;
        }
    }
}
