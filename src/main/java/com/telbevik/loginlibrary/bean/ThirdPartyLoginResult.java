/*
 * A Serializable, getter-only holder for the ticket and phone returned once a third-party account
 * has been tied to a phone.
 */
package com.telbevik.loginlibrary.bean;

import java.io.Serializable;

/**
 * 三方账号（微信/支付宝）绑定手机号后的登录结果
 */
public class ThirdPartyLoginResult implements Serializable {
    private String ticket;
    private String phone;

    public String getTicket() {
        return ticket;
    }

    public String getPhone() {
        return phone;
    }
}
