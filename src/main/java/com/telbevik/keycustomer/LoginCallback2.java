/*
 * Single-method callback that receives the wrapped third-party authorization result.
 */
package com.telbevik.keycustomer;

import com.telbevik.loginlibrary.bean.AuthResultBean;

/**
 * 三方授权结果回调
 */
public interface LoginCallback2 {
    void onResult(BaseResponse<AuthResultBean> response);
}
