/*
 * Event that keeps the vipStatus string given at construction unchanged; the value is not checked
 * and may be null.
 */
package com.telbevik.keycustomer;

/**
 * H5 会员状态变化的通知
 */
public class MemberRefreshEvent {
    private final String vipStatus;

    public MemberRefreshEvent(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getVipStatus() {
        return vipStatus;
    }
}
