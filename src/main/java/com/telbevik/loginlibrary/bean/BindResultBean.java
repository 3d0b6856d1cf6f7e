/*
 * A Serializable holder for a single ticket string, with a getter and setter so callers can fill
 * it.
 */
package com.telbevik.loginlibrary.bean;

import java.io.Serializable;

/**
 * 绑定结果（票据）
 */
public class BindResultBean implements Serializable {
    private String ticket;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
