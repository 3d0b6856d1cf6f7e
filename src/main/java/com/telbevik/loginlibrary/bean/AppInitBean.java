/*
 * A read-only init response holder: the time and both authorisation switches are kept as strings,
 * and login_order is a list of integers. Nothing here sets the fields.
 */
package com.telbevik.loginlibrary.bean;

import java.util.List;

/**
 * passport 初始化：服务器时间（秒）、三方授权开关、登录方式顺序
 */
public class AppInitBean {
    private String time;
    private String auth_bind;
    private String auth_login;
    private List<Integer> login_order;

    public String getTime() {
        return time;
    }

    public String getAuth_bind() {
        return auth_bind;
    }

    public String getAuth_login() {
        return auth_login;
    }

    public List<Integer> getLogin_order() {
        return login_order;
    }
}
