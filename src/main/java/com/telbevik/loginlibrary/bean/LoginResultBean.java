/*
 * A Serializable result carrying ticket, process and is_new. All three are settable, so it can be
 * built locally as well as parsed. RegisterResultBean extends it with more fields.
 */
package com.telbevik.loginlibrary.bean;

import java.io.Serializable;

/**
 * 登录成功后交给宿主 App 的结果：passport 票据
 */
public class LoginResultBean implements Serializable {
    private String ticket;
    private String process;
    /**
     * As a primitive int, is_new reads 0 when nothing sets it.
     */
    private int is_new;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }
}
