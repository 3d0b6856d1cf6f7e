/*
 * Carries is_bind as a string and a ticket from an authorisation result. It has getters only and
 * is Serializable so it can be passed between pages.
 */
package com.telbevik.loginlibrary.bean;

import java.io.Serializable;

/**
 * 三方账号授权结果：是否已绑定、登录票据
 */
public class AuthResultBean implements Serializable {
    private String is_bind;
    private String ticket;

    public String getIs_bind() {
        return is_bind;
    }

    public String getTicket() {
        return ticket;
    }
}
