/*
 * Wraps a request payload and, in send, serializes it with Gson into json, stamps the current time
 * in seconds and signs the url with that json and time. Equality and hash use only the payload.
 */
package com.telbevik.keycustomer;

import com.google.gson.Gson;

import java.util.Objects;

public final class BaseParam<T> {
    /**
     * Marked transient so Gson leaves the payload out when the wrapper itself is serialized; only
     * json and timestamp are written.
     */
    public final transient T param;
    public String json;
    public long timestamp;

    public BaseParam(T param) {
        this.param = param;
    }

    public final BaseParam<T> send(String url) {
        ConfigHolder.INSTANCE.ensureInit();
        RequestSigner.buildDeviceJson();
        this.json = (new Gson()).toJson(this.param);
        this.timestamp = System.currentTimeMillis() / 1000L;
        RequestSigner.generateSign(url, this.json, this.timestamp);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if(!(o instanceof BaseParam)) {
                return false;
            }

            BaseParam other = (BaseParam)o;
            if(!Objects.equals(this.param, other.param)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        Object value = this.param;
        return value != null?value.hashCode():0;
    }

    @Override
    public String toString() {
        return "BaseParam(param=" + this.param + ")";
    }

}
