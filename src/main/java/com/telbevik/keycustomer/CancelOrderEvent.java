/*
 * Immutable event carrying the status code from an H5 cancel request.
 */
package com.telbevik.keycustomer;

/**
 * H5 取消订单的结果：status 1 已取消
 */
public class CancelOrderEvent {
    private final int status;

    public CancelOrderEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
