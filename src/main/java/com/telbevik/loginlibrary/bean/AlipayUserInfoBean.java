/*
 * Exposes headimgurl and nickname through getters only; nothing in this class sets them.
 */
package com.telbevik.loginlibrary.bean;

/**
 * 支付宝用户信息：头像与昵称
 */
public class AlipayUserInfoBean {
    private String headimgurl;
    private String nickname;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }
}
