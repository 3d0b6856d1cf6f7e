/*
 * Exposes the shared DelaySchedulers.DEFAULT_SCHEDULER through both a public field and getConfig.
 */
package com.telbevik.keycustomer;

public final class ConfigHolder2 {
    public static final DelayScheduler scheduler = DelaySchedulers.DEFAULT_SCHEDULER;

    public static final DelayScheduler getConfig() {
        return scheduler;
    }
}
