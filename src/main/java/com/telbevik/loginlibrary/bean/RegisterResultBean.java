/*
 * Extends LoginResultBean with phone and oauth_code, which are read-only here, and inherits the
 * settable ticket, process and is_new.
 */
package com.telbevik.loginlibrary.bean;

/**
 * 登录/注册接口返回：登录结果（票据、后续流程、是否新用户）之外还有手机号和授权码
 */
public class RegisterResultBean extends LoginResultBean {
    private String phone;
    private String oauth_code;

    public String getPhone() {
        return phone;
    }

    public String getOauth_code() {
        return oauth_code;
    }
}
