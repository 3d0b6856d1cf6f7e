/*
 * Generic job base that only hands its config to the JobNode constructor.
 */
package com.telbevik.keycustomer;

public abstract class AbstractJob<J extends JobConfig> extends JobNode<J> {
    public AbstractJob(J j) {
        super(j);
    }
}
