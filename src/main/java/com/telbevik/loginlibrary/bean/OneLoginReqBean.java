/*
 * A Serializable request for the one-click login page, holding authType, a third-party type, an
 * oauth_code and a phone number, each with a getter and setter.
 */
package com.telbevik.loginlibrary.bean;

import java.io.Serializable;

/**
 * 一键登录页的请求：authType 1 登录、2 三方授权后绑定、3 忘记密码/降级；type 三方类型；oauth_code 三方授权码
 */
public class OneLoginReqBean implements Serializable {
    /**
     * authType and type are primitives, so a request that has not had them set reads 0 for both.
     */
    private int authType;
    private int type;
    private String oauth_code;
    private String phoneNum;

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOauth_code() {
        return oauth_code;
    }

    public void setOauth_code(String oauth_code) {
        this.oauth_code = oauth_code;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
