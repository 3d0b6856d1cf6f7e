/*
 * Each instance records the device clock, in milliseconds, at creation.
 */
package com.telbevik.keycustomer.domain;

public class ILocalTimestamp {

    private long localTimestamp = System.currentTimeMillis();

    public long getLocalTimestamp() {
        return localTimestamp;
    }

}
