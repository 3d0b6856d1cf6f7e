package com.telbevik.keycustomer;

import com.telbevik.loginlibrary.bean.LoginResultBean;

/**
 * 宿主 App 接收登录结果：登录成功（票据）或关闭登录页
 */
public interface LoginCallback {
    void onLoginSuccess(LoginResultBean data);

    void onClose();
}
