package com.telbevik.keycustomer;
import kotlin.Unit;

/**
 * Schedules resumption of a suspended caller after a delay.
 */
public interface DelayScheduler {

    /**
     * Schedules {@code data} to be resumed after the given delay.
     *
     * @param timeoutInMs The delay before resuming.
     * @param data The callback to resume.
     */
    void scheduleResume(long timeoutInMs, ResultCallback5<? super Unit> data);
}
