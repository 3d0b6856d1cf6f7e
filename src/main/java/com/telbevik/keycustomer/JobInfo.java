/*
 * Control and status contract for a job that can be started, paused, stopped and queried.
 */
package com.telbevik.keycustomer;

public interface JobInfo {

    public void pause();

    public void start();

    public void stop();

    public int getCount();

    public String getName();

    public String getTag();

    public String getStatus();
}
