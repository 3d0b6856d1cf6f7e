/*
 * Immutable pair fixed at construction; the row payload is an untyped Object, so readers must cast
 * it to the expected type.
 */
package com.telbevik.keycustomer.domain;

/**
 * 我的页面的一行：登录状态和这一行的数据（PersonalcenterResult.Data.TemplateListBean）
 */
public class MyPageBean {
    private final boolean login;
    private final Object bean;

    public MyPageBean(boolean login, Object bean) {
        this.login = login;
        this.bean = bean;
    }

    public boolean isLogin() {
        return login;
    }

    public Object getBean() {
        return bean;
    }
}
