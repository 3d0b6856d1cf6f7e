/*
 * Status value sent with lifecycle change notifications. Instances come only from the two
 * factories, which set status to "start" or "stop".
 */
package com.telbevik.android.sdk.jsbridge.ui;

import androidx.annotation.Keep;

/**
 * onLifeCycleChange 通知的参数：start / stop
 */
@Keep
public class LifecycleStatus {
    /**
     * No setter exists, so status is fixed once a factory returns.
     */
    private String status;

    public static LifecycleStatus withStart() {
        LifecycleStatus lifecycleStatus = new LifecycleStatus();
        lifecycleStatus.status = "start";
        return lifecycleStatus;
    }

    public static LifecycleStatus withStop() {
        LifecycleStatus lifecycleStatus = new LifecycleStatus();
        lifecycleStatus.status = "stop";
        return lifecycleStatus;
    }

    public String getStatus() {
        return status;
    }
}
