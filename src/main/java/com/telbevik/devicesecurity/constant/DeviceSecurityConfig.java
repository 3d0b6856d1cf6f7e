/*
 * Settings holder for the device-security SDK, created only through Builder. The application and
 * app key are required by the Builder constructor. The environment, version, version code, channel
 * and debug flag are optional and default to 0, null or false. Creating a config also pushes its
 * debug flag into ErrorLogger, a global side effect.
 */
package com.telbevik.devicesecurity.constant;

import android.app.Application;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.ErrorLogger;

@Keep
public class DeviceSecurityConfig {

    private String appKey;
    private Application application;
    private int env;
    private String appVersion;
    private long appVersionCode;
    private String appChannel;
    private boolean isDebug;

    public String getAppChannel() {
        return appChannel;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public long getAppVersionCode() {
        return appVersionCode;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public Application getApplication() {
        return application;
    }

    public int getEnv() {
        return env;
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private DeviceSecurityConfig(String appKey, Application application, int env, String appVersion, long appVersionCode, String appChannel, boolean isDebug) {
        this.appKey = appKey;
        this.application = application;
        this.env = env;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.appChannel = appChannel;
        this.isDebug = isDebug;
        // Each build call resets ErrorLogger's debug flag, so the most recently built config
        // decides logging.
        ErrorLogger.setDebug(isDebug);
    }

    /**
     * Setters return the builder for chaining. The optional fields are public and can also be
     * assigned directly.
     */
    public static class Builder {
        public final String appKey;
        public final Application application;
        public int env;
        public String appVersion;
        public long appVersionCode;
        public String appChannel;
        public boolean debug;

        /**
         * Neither argument is checked, so nulls pass straight into the built config.
         */
        public Builder(Application application, String appKey) {
            this.application = application;
            this.appKey = appKey;
        }

        public Builder setAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setAppVersionCode(long appVersionCode) {
            this.appVersionCode = appVersionCode;
            return this;
        }

        public Builder setEnv(int env) {
            this.env = env;
            return this;
        }

        /**
         * Each call creates a new instance from the current builder values, so later builder
         * changes do not affect configs already built.
         */
        public DeviceSecurityConfig build() {
            return new DeviceSecurityConfig(appKey, application, env, appVersion, appVersionCode, appChannel, debug);
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }
    }
}
