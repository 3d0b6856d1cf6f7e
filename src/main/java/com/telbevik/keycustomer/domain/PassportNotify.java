/*
 * Holds the event name of a passport notification; there is no setter, so only deserialization
 * fills it.
 */
package com.telbevik.keycustomer.domain;

/**
 * H5 passportNotify 的参数：event 为 CHANGE_PHONE / CHANGE_PASSWORD / CHANGE_EMAIL 时需要重新登录
 */
public class PassportNotify {
    private String event;

    public String getEvent() {
        return event;
    }
}
