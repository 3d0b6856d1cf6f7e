/*
 * Holds a home wallet coupon's face value and threshold text as plain strings, readable only
 * through getters.
 */
package com.telbevik.keycustomer.ui.home.entity;

/**
 * 首页钱包卡片中的优惠券：面额与使用门槛说明。
 */
public class HomeCoupon {
    private String value;           //面额
    private String threshold_msg;   //门槛说明，例如“满100可用”

    public String getValue() {
        return value;
    }

    public String getThreshold_msg() {
        return threshold_msg;
    }
}
