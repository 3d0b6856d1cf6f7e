/*
 * Serializable holder for one environment: a base URL, a numeric and a text environment id, and an
 * optional JSON config string that only its setter fills in, since the constructor leaves it null.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;

import java.io.Serializable;

public class EnvConfig implements Serializable {
    private String baseUrl;
    private String configJson;
    private int env;
    private String envStr;
    private boolean isDebug;
    private boolean isEnabledLog;

    public EnvConfig(String baseUrl, int env, String envStr) {
        this.baseUrl = baseUrl;
        this.env = env;
        this.envStr = envStr;
    }

    /**
     * Null and empty both come back as an empty string, so callers can build URLs from the result
     * without a null check.
     */
    public String getBaseUrl() {
        return TextUtils.isEmpty(this.baseUrl) ? "" : this.baseUrl;
    }

    public String getConfigJson() {
        return this.configJson;
    }

    public int getEnv() {
        return this.env;
    }

    public String getEnvStr() {
        return this.envStr;
    }

    /**
     * Hashes the normalized URL from getBaseUrl, so a null and an empty base URL give the same
     * hash.
     */
    public int hashCode() {
        return getBaseUrl().hashCode();
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setConfigJson(String configJson) {
        this.configJson = configJson;
    }

    public void setEnv(int env) {
        this.env = env;
    }

    public void setEnvStr(String envStr) {
        this.envStr = envStr;
    }

    public String toString() {
        return "UrlConfig{baseUrl='" + this.baseUrl + "', env=" + this.env + ",evnConfig==" + this.configJson + "}";
    }
}
