package com.telbevik.loginlibrary.bean;

import java.io.Serializable;

/**
 * 登录/注册接口返回：登录票据、手机号、后续流程
 */
public class RegisterResultBean implements Serializable {
    private String ticket;
    private String phone;
    private String process;
    private String oauth_code;
    private int is_new;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getPhone() {
        return phone;
    }

    public String getProcess() {
        return process;
    }

    public String getOauth_code() {
        return oauth_code;
    }

    public int getIs_new() {
        return is_new;
    }
}
