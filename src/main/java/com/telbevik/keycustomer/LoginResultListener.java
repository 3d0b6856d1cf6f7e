/*
 * Callback that hands a finished login attempt's LoginResultBean to its listener.
 */
package com.telbevik.keycustomer;

import com.telbevik.loginlibrary.bean.LoginResultBean;

/**
 * 登录结果监听
 */
public interface LoginResultListener {
    void onLoginResult(LoginResultBean data);
}
