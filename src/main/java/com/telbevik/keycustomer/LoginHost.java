/*
 * Login screen host that adds a back-navigation call to ActivityCallback.
 */
package com.telbevik.keycustomer;

/**
 * 登录页宿主：返回上一页
 */
public interface LoginHost extends ActivityCallback {
    void back();
}
