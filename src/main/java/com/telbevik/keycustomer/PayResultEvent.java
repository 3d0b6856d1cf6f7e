/*
 * Immutable event carrying one integer result code, fixed at construction.
 */
package com.telbevik.keycustomer;

/**
 * 微信支付的结果（BaseResp.ErrCode）
 */
public class PayResultEvent {
    private final int errCode;

    public PayResultEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
